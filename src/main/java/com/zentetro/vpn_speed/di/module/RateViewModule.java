/*
 * Binds IRatePresenter for the rate view. The module builds a RatePresenter from the stored view,
 * the event manager and the application use case.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IRatePresenter;
import com.zentetro.vpn.presenter.RatePresenter;
import com.zentetro.vpn.view.IRateView;

import dagger.Provides;

@dagger.Module
public final class RateViewModule
{
    private final IRateView view;

    public RateViewModule(@NonNull IRateView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    IRatePresenter provideRatePresenter(IEventManager eventManager, 
            IApplicationUseCase applicationUseCase)
    {
        return new RatePresenter(view, eventManager, applicationUseCase);
    }      
}
