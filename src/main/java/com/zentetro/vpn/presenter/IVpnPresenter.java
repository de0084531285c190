/*
 * Shared VPN screen actions: lifecycle, connect, disconnect, share, IP check, encourage, user load
 * and connection state.
 */
package com.zentetro.vpn.presenter;

public interface IVpnPresenter {

	void create();

	void destroy();

    void share();

	void connect();

	void disconnect();

	void whatIsMyIp();

	void encourageUs();

	void loadUser();
	
	boolean isConnected();
}
