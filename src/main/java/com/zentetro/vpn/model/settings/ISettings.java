/*
 * Read-only view of settings: protocol, one-click connect, connect on boot and a version string.
 */
package com.zentetro.vpn.model.settings;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;

public interface ISettings {

	/**
	 * Joins a string and a decimal integer: String.format(FORMAT_VERSION, "2.1", 7) gives "2.1-7".
	 */
	String FORMAT_VERSION = "%s-%d";

	@NonNull
	Protocol protocol();

	boolean oneClickConnect();

	boolean connectOnBoot();

	@NonNull
	String version();
}
