/*
 * Drives the premium-account login form. create fills both fields from the stored premium
 * credentials and registers this presenter as a user listener; destroy removes it again. Each edit
 * is written back to the use case right away. validate checks the stored pair locally and only
 * then asks the user service to load the user. The outcome comes back through onUserSuccess or
 * onUserError.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.error.ProfileError;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.view.IValidateAccountView;

public final class ValidateAccountPresenter implements IValidateAccountPresenter, IUserUseCase.Listener {

    private final IValidateAccountView view;
    private final IConfigUseCase configUseCase;
    private final IUserUseCase userUseCase;

    public ValidateAccountPresenter(@NonNull IValidateAccountView view,
                                    @NonNull IConfigUseCase configUseCase,
                                    @NonNull IUserUseCase userUseCase) {
        this.view = view;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        // The fields are filled before the listener is added, so setting them here cannot trigger
        // any of this presenter's callbacks.
        view.setUsername(userUseCase.premiumUsername());
        view.setPassword(userUseCase.premiumPassword());
        userUseCase.addListener(this);
    }

    @Override
    public void destroy() {
        userUseCase.removeListener(this);
    }

    @Override
    public void onUsernameChanged(@Nullable String username) {
        userUseCase.premiumUsername(username);
    }

    @Override
    public void onPasswordChanged(@Nullable String password) {
        userUseCase.premiumPassword(password);
    }

    @Override
    public void validate() {
        // A result of zero means the pair passed the check. Any other value is wrapped in a
        // ProfileError and shown, and no request is sent.
        final int credentials = ProfileError.credentials(
                userUseCase.premiumUsername(),
                userUseCase.premiumPassword());
        if (credentials != 0) {
            view.onError(new ProfileError(credentials));
            return;
        }

        // Clears any earlier error before the loading state is shown.
        view.onError(null);
        view.onLoading();

        // Passes the premium username along with the domain. VpnPresenter.loadUser passes only the
        // domain.
        userUseCase.loadUser(
                configUseCase.config().userServiceDomain(),
                userUseCase.premiumUsername());
    }

    @Override
    public void onUserSuccess() {
        // A load can succeed and still return a non-premium account. That case is reported as a
        // validation error.
        if (VpnType.PREMIUM == userUseCase.user().type()) {
            view.onValidateSuccess();
        } else {
            view.onValidateError();
        }
    }

    @Override
    public void onUserError(@NonNull Throwable throwable) {
        view.onValidateError();
    }

    /**
     * Type changes are ignored here; the result is judged only in onUserSuccess.
     */
    @Override
    public void onVpnTypeChanged(@NonNull VpnType vpnType) {
        /* empty */
    }
}
