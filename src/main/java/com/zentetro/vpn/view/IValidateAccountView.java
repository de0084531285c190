/*
 * Account validation screen contract: nullable credential setters, loading, success, and two error
 * callbacks, one of which carries a nullable profile error.
 */
package com.zentetro.vpn.view;

import android.support.annotation.Nullable;

import com.zentetro.vpn.model.error.IProfileError;

public interface IValidateAccountView {

    void setUsername(@Nullable String username);

    void setPassword(@Nullable String password);

    void onLoading();

    void onValidateSuccess();

    void onError(@Nullable IProfileError error);

    void onValidateError();
}
