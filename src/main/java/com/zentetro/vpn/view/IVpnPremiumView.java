/*
 * Premium VPN screen contract that also accepts nullable username and password values.
 */
package com.zentetro.vpn.view;

import android.support.annotation.Nullable;

public interface IVpnPremiumView extends IVpnView {

    void setUsername(@Nullable String username);

    void setPassword(@Nullable String password);

}
