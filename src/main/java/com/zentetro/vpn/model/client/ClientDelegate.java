/*
 * Declares control of the VPN client: connect, disconnect, cancel a pending connect, renew a free
 * session and check the connection. It also handles client-status and free-session listeners, and
 * callers pair each add with a remove.
 */
package com.zentetro.vpn.model.client;

import android.support.annotation.NonNull;

public interface ClientDelegate {

	void onClientStatus(@NonNull ClientListener listener);

	void onFreeSessionStatus(@NonNull FreeSessionListener listener);

	void connect();

	void disconnect();

	void cancelConnecting();

	void renewFreeSession();

	boolean isConnected();

	void addClientListener(@NonNull ClientListener listener);

	void addFreeSessionListener(@NonNull FreeSessionListener listener);

	void removeClientListener(@NonNull ClientListener listener);

	void removeFreeSessionListener(@NonNull FreeSessionListener listener);
}
