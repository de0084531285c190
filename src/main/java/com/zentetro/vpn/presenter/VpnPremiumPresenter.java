/*
 * Premium version of the VPN screen presenter. After the base create, it fills the username and
 * password fields from the loaded user. It writes edits back as the stored premium credentials. It
 * registers no listeners of its own, so the inherited destroy is enough.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.view.IVpnPremiumView;

public final class VpnPremiumPresenter extends VpnPresenter<IVpnPremiumView> implements IVpnPremiumPresenter {

    public VpnPremiumPresenter(@NonNull IVpnPremiumView view,
                               @NonNull IEventManager eventManager,
                               @NonNull IApplicationUseCase applicationUseCase,
                               @NonNull IConfigUseCase configUseCase,
                               @NonNull IUserUseCase userUseCase,
                               @NonNull ClientDelegate clientDelegate) {
        super(view, eventManager, applicationUseCase, configUseCase, userUseCase, clientDelegate);
    }

    @Override
    public void create() {
        super.create();
        // The fields are filled from user(), while edits below go to premiumUsername and
        // premiumPassword. These are separate calls on the use case.
        view.setUsername(userUseCase.user().username());
        view.setPassword(userUseCase.user().password());
    }

    @Override
    public void username(@Nullable String username) {
        userUseCase.premiumUsername(username);
    }

    @Override
    public void password(@Nullable String password) {
        userUseCase.premiumPassword(password);
    }
}
