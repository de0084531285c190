/*
 * Declares configuration values: rate-prompt delay, load interval, and free-session length and
 * warning, all in milliseconds, plus service URLs, domains and three location lists that may be
 * null.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IConfig {

	long askRateDelayMillis();

	long loadIntervalMillis();

	@NonNull
	String userServiceDomain();

	long freeSessionDurationMillis();

	long freeSessionWarningMillis();

	@NonNull
	String whatIsMyIpUrl();

	@NonNull
	String premiumAccountUrl();

	@NonNull
	String[] domains();

	@Nullable
	ILocation[] premiumLocations();

	@Nullable
	ILocation[] freeLocations();

	@Nullable
	ILocation[] fullLocations();
}
