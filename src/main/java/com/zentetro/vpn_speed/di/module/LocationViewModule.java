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
    private final ILocationView view;

    public LocationViewModule(@NonNull ILocationView i_view) {
        this.view = i_view;
    }
    
    @PerView
    @Provides
    ILocationPresenter provideLocationPresenter(IEventManager i_delegate, 
            IApplicationUseCase i_useCase, IConfigUseCase i_configUseCase, IUserUseCase i_userUseCase)
    {
        return new LocationPresenter(view, i_delegate, i_useCase, i_configUseCase, i_userUseCase);
    }      
}
