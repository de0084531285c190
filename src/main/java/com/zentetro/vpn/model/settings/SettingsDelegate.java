/*
 * Reads and changes settings: protocol, one-click connect and connect on boot. Listeners can be
 * registered to hear protocol changes, and each add should be matched by a remove.
 */
package com.zentetro.vpn.model.settings;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;

public interface SettingsDelegate {

	@NonNull
	ISettings settings();

	void protocol(@NonNull Protocol protocol);

	void oneClickConnect(boolean enabled);

	void connectOnBoot(boolean enabled);

	void addSettingsListener(@NonNull SettingsListener listener);

	void removeSettingsListener(@NonNull SettingsListener listener);
}
