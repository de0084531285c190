/*
 * Account validation screen: takes username and password edits, either possibly null, then
 * validates them.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.Nullable;

public interface IValidateAccountPresenter {

	void create();

	void destroy();

	void onUsernameChanged(@Nullable String username);

	void onPasswordChanged(@Nullable String password);

	void validate();
}
