/*
 * Binds ILocationPresenter for a single location view. The module keeps the view handed to its
 * constructor and pairs it with four graph-resolved dependencies to build a LocationPresenter.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.ILocationPresenter;
import com.zentetro.vpn.presenter.LocationPresenter;
import com.zentetro.vpn.view.ILocationView;

import dagger.Provides;

@dagger.Module
public final class LocationViewModule
{
    /**
     * This is the view given to every presenter built by this module instance. Because there is no
     * no-arg constructor, a caller must pass in the module when creating the component.
     */
    private final ILocationView view;

    public LocationViewModule(@NonNull ILocationView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    ILocationPresenter provideLocationPresenter(IEventManager eventManager, 
            IApplicationUseCase applicationUseCase, IConfigUseCase configUseCase, IUserUseCase userUseCase)
    {
        return new LocationPresenter(view, eventManager, applicationUseCase, configUseCase, userUseCase);
    }      
}
