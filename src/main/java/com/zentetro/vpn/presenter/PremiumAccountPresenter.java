/*
 * Shows the premium account page and hands the entered credentials to the user use case. create
 * reports a show event and opens the view with the premium account URL from the current config.
 * destroy only reports the hide event.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.view.IPremiumAccountView;

public final class PremiumAccountPresenter implements IPremiumAccountPresenter {

    private final IPremiumAccountView view;
    private final IEventManager eventManager;
    private final IConfigUseCase configUseCase;
    private final IUserUseCase userUseCase;

    public PremiumAccountPresenter(@NonNull IPremiumAccountView view, @NonNull IEventManager eventManager,
                                   @NonNull IConfigUseCase configUseCase, @NonNull IUserUseCase userUseCase) {
        this.view = view;
        this.eventManager = eventManager;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        eventManager.onEvent(IEvent.Name.SHOW_PREMIUM_ACCOUNT_VIEW);

        // Uses the config current at create. No config listener is registered, so a later config
        // change does not update the URL already shown.
        view.showPremiumAccount(configUseCase.config().premiumAccountUrl());
    }

    @Override
    public void destroy() {
        eventManager.onEvent(IEvent.Name.HIDE_PREMIUM_ACCOUNT_VIEW);
    }

    @Override
    public void onPremiumAccount(@NonNull String username, @NonNull String password) {
        // No checks are made here; username and password go to the user use case exactly as given.
        userUseCase.premiumAccount(username, password);
    }
}
