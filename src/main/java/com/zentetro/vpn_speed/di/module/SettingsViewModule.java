/*
 * Binds ISettingsPresenter for the settings view. The module keeps the view and builds a
 * SettingsPresenter from it plus the event manager, the user use case, the settings delegate and
 * the client delegate.
 */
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
    /**
     * This view goes into every presenter this module instance builds. It must be provided when
     * the module is constructed, before the component can be built.
     */
    private final ISettingsView view;

    public SettingsViewModule(@NonNull ISettingsView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    ISettingsPresenter provideSettingsPresenter(IEventManager eventManager, 
            IUserUseCase userUseCase, SettingsDelegate settingsDelegate, ClientDelegate clientDelegate)
    {
        return new SettingsPresenter(view, eventManager, userUseCase, settingsDelegate, clientDelegate);
    }      
}
