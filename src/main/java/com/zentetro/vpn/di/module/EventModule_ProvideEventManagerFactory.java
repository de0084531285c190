/*
 * Adapts EventModule.provideEventManager to a Factory: get() fetches an IEventUseCase from its
 * provider and returns it as an IEventManager, because the module passes it through unchanged.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.model.IEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventModule_ProvideEventManagerFactory implements Factory<IEventManager> {
  private final EventModule module;

  private final Provider<IEventUseCase> eventUseCaseProvider;

  public EventModule_ProvideEventManagerFactory(
      EventModule module, Provider<IEventUseCase> eventUseCaseProvider) {
    assert module != null;
    this.module = module;
    assert eventUseCaseProvider != null;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  @Override
  public IEventManager get() {
    IEventManager provided = module.provideEventManager(eventUseCaseProvider.get());
    // The pass-through can be null only if the provider yields null. That case becomes a
    // NullPointerException here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEventManager> create(
      EventModule module, Provider<IEventUseCase> eventUseCaseProvider) {
    return new EventModule_ProvideEventManagerFactory(module, eventUseCaseProvider);
  }
}
