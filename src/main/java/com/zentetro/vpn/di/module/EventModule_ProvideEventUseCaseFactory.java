/*
 * Adapts EventModule.provideEventUseCase to a Factory. Each get() takes an IAdsFactory from its
 * provider and asks the module for an EventUseCase built on it, throwing NullPointerException on a
 * null result.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.model.IAdsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventModule_ProvideEventUseCaseFactory implements Factory<IEventUseCase> {
  private final EventModule module;

  private final Provider<IAdsFactory> adsFactoryProvider;

  public EventModule_ProvideEventUseCaseFactory(
      EventModule module, Provider<IAdsFactory> adsFactoryProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert adsFactoryProvider != null;
    this.adsFactoryProvider = adsFactoryProvider;
  }

  @Override
  public IEventUseCase get() {
    IEventUseCase provided = module.provideEventUseCase(adsFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEventUseCase> create(
      EventModule module, Provider<IAdsFactory> adsFactoryProvider) {
    return new EventModule_ProvideEventUseCaseFactory(module, adsFactoryProvider);
  }
}
