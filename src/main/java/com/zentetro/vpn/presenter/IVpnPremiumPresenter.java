/*
 * Premium VPN screen, adding username and password setters; either value may be null.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.Nullable;

public interface IVpnPremiumPresenter extends IVpnPresenter {

	void username(@Nullable String username);

	void password(@Nullable String password);
}
