/*
 * Builds an EventUseCase from the IAdsFactory and also exposes it as IEventManager:
 * provideEventManager returns the very IEventUseCase it receives, so IEventManager consumers share
 * that object.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.EventUseCase;
import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IEventManager;

import dagger.Provides;

@dagger.Module
public final class EventModule {

    @PerApp
    @Provides
    IEventUseCase provideEventUseCase(IAdsFactory adsFactory) {
        return new EventUseCase(adsFactory);
    }

    @PerApp
    @Provides
    IEventManager provideEventManager(IEventUseCase eventUseCase) {
        return eventUseCase;
    }
}
