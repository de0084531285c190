/*
 * Called with the new protocol when the protocol setting changes.
 */
package com.zentetro.vpn.model.settings;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;

public interface SettingsListener {

	void onProtocolChanged(@NonNull Protocol protocol);
}
