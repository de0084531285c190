/*
 * Adapts RateViewModule.provideRatePresenter to the Factory interface. It holds the module, an
 * event manager provider and an application use case provider. get() reads both providers in
 * parameter order, calls the module method, and rejects null. create forwards to the constructor.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IRatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateViewModule_ProvideRatePresenterFactory implements Factory<IRatePresenter> {
  private final RateViewModule module;

  private final Provider<IEventManager> eventManagerProvider;

  private final Provider<IApplicationUseCase> applicationUseCaseProvider;

  public RateViewModule_ProvideRatePresenterFactory(
      RateViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider) {
    // These asserts only run with assertions enabled. A null passed in otherwise surfaces later,
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
  }

  /**
   * Both providers are called again on every get(), and the results go straight to
   * provideRatePresenter in its parameter order.
   */
  @Override
  public IRatePresenter get() {
    IRatePresenter provided =
        module.provideRatePresenter(eventManagerProvider.get(), applicationUseCaseProvider.get());
    // provideRatePresenter is not @Nullable, so a null result raises a NullPointerException at
    // lookup.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRatePresenter> create(
      RateViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider) {
    return new RateViewModule_ProvideRatePresenterFactory(
        module, eventManagerProvider, applicationUseCaseProvider);
  }
}
