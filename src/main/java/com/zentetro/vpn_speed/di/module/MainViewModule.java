/*
 * Binds IMainPresenter for the main view. The module holds the view from its constructor and
 * builds a MainPresenter from it plus four dependencies supplied by the component graph.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.presenter.IMainPresenter;
import com.zentetro.vpn.presenter.MainPresenter;
import com.zentetro.vpn.view.IMainView;

import dagger.Provides;

@dagger.Module
public final class MainViewModule
{
    /**
     * This view is shared by every presenter this module instance creates. It has to be supplied
     * when the component is built.
     */
    private final IMainView view;

    public MainViewModule(@NonNull IMainView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    IMainPresenter provideMainPresenter(IEventManager eventManager, 
            IUserUseCase userUseCase, SettingsDelegate settingsDelegate, ClientDelegate clientDelegate)
    {
        return new MainPresenter(view, eventManager, userUseCase, settingsDelegate, clientDelegate);
    }      
}
