/*
 * Describes the account: optional username and password, the free or premium type, and its
 * traffic.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IUser {

	@Nullable
	String username();

	@Nullable
	String password();

	@NonNull
	VpnType type();

	@NonNull
	ITraffic traffic();
}
