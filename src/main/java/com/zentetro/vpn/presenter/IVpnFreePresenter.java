/*
 * Free-tier VPN screen, adding free-session renewal and reading the session duration.
 */
package com.zentetro.vpn.presenter;

public interface IVpnFreePresenter extends IVpnPresenter {

	void renewFreeSession();

	long sessionDurationMillis();
}
