package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.presenter.ISettingsPresenter;
import com.zentetro.vpn.presenter.SettingsPresenter;
import com.zentetro.vpn.view.ISettingsView;

import dagger.Provides;

@dagger.Module
public final class SettingsViewModule
{
    private final ISettingsView view;

    public SettingsViewModule(@NonNull ISettingsView i_view) {
        this.view = i_view;
    }
    
    @PerView
    @Provides
    ISettingsPresenter provideSettingsPresenter(IEventManager i_eventManager, 
            IUserUseCase i_userCase, SettingsDelegate i_settingsDelegate, ClientDelegate i_clientDelegate)
    {
        return new SettingsPresenter(view, i_eventManager, i_userCase, i_settingsDelegate, i_clientDelegate);
    }      
}
