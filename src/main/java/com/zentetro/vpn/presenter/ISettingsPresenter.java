/*
 * Settings screen presenter: between create and destroy it exposes the current settings and VPN
 * connection state, and applies protocol, one-click connect and connect-on-boot changes.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.settings.ISettings;

public interface ISettingsPresenter {

	void create();

	void destroy();

	@NonNull
	ISettings settings();

	boolean isVpnConnected();

	void setProtocol(@NonNull Protocol protocol);

	void setOneClickConnect(boolean enabled);

	void setConnectOnBoot(boolean enabled);
}
