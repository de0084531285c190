/*
 * Premium account screen: lifecycle hooks and submitting a username and password.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

public interface IPremiumAccountPresenter {

	void create();

	void destroy();

	void onPremiumAccount(@NonNull String username, @NonNull String password);
}
