/*
 * Main screen lifecycle hooks, app launch handling and cancelling a pending VPN connect.
 */
package com.zentetro.vpn.presenter;

public interface IMainPresenter {

	void start();

	void stop();

	void create();

    void onAppLaunched();

	void destroy();

	void cancelVpnConnecting();
}
