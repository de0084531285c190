/*
 * Main screen contract that combines client events and the rate delegate with a switch by VpnType.
 */
package com.zentetro.vpn.view;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.client.ClientListener;

public interface IMainView extends ClientListener, IRateView.Delegate {

    void showView(@NonNull VpnType type);
}
