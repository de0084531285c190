/*
 * Binds IPremiumAccountPresenter for the premium account view. The module stores the view and
 * builds a PremiumAccountPresenter from it, the event manager, the config use case and the user
 * use case.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IPremiumAccountPresenter;
import com.zentetro.vpn.presenter.PremiumAccountPresenter;
import com.zentetro.vpn.view.IPremiumAccountView;

import dagger.Provides;

@dagger.Module
public final class PremiumAccountModule
{
    /**
     * This is the view passed to each presenter this module builds. Since the module needs it at
     * construction, a caller must create it and pass it in when building the component.
     */
    private final IPremiumAccountView view;

    public PremiumAccountModule(@NonNull IPremiumAccountView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    IPremiumAccountPresenter providePremiumAccountPresenter(IEventManager eventManager, 
            IConfigUseCase configUseCase, IUserUseCase userUseCase)
    {
        return new PremiumAccountPresenter(view, eventManager, configUseCase, userUseCase);
    }      
}
