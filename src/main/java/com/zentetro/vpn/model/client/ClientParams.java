/*
 * Supplies what the VPN client needs from the app: UDP and TCP server ports for free and premium
 * users, readers over the free and premium configs, the OpenVPNService subclass to run, and hooks
 * for the free view and the free-session warning notification.
 */
package com.zentetro.vpn.model.client;

import android.support.annotation.NonNull;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.InputStreamReader;

public interface ClientParams {

	int udpFreeServerPort();

	int tcpFreeServerPort();

	int udpPremiumServerPort();

	int tcpPremiumServerPort();

	@NonNull
	InputStreamReader openFreeConfig();

	@NonNull
	InputStreamReader openPremiumConfig();

	@NonNull
	Class<? extends OpenVPNService> openVpnService();

    void showVpnFreeView();

    void showFreeSessionWarningNotification(long leftTimeMillis);

    void closeFreeSessionWarningNotification();
}
