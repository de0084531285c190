/*
 * Settings screen contract that shows the view for a given VpnType.
 */
package com.zentetro.vpn.view;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.VpnType;

public interface ISettingsView {

    void showView(@NonNull VpnType vpnType);
}
