/*
 * Callbacks for VPN client progress: start, connecting with a message, connected, disconnected,
 * and error with an IError.
 */
package com.zentetro.vpn.model.client;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.error.IError;

public interface ClientListener {

	void onVpnStart();

	void onVpnConnecting(@NonNull String message);

	void onVpnConnected();

	void onVpnDisconnected();

	void onVpnError(@NonNull IError error);
}
