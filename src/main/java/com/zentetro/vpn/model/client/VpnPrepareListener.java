/*
 * Reports whether VPN preparation finished or was interrupted.
 */
package com.zentetro.vpn.model.client;

public interface VpnPrepareListener {

	void onVpnPrepared();

	void onVpnInterrupted();
}
