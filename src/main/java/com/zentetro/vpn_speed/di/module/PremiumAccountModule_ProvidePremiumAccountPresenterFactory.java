/*
 * Adapts PremiumAccountModule.providePremiumAccountPresenter to the Factory interface. The module
 * and three providers are stored at construction. Each get() reads the event manager, config and
 * user providers in that order, calls the module method, and throws if it returns null. create
 * simply forwards to the constructor.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IPremiumAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumAccountModule_ProvidePremiumAccountPresenterFactory implements Factory<IPremiumAccountPresenter> {
  private final PremiumAccountModule module;

  private final Provider<IEventManager> eventManagerProvider;

  private final Provider<IConfigUseCase> configUseCaseProvider;

  private final Provider<IUserUseCase> userUseCaseProvider;

  public PremiumAccountModule_ProvidePremiumAccountPresenterFactory(
      PremiumAccountModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    // These asserts apply only when assertions are enabled. Otherwise null arguments are stored
    // silently and fail on the first get().
    assert module != null;
    this.module = module;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * All three providers are queried on every call, so the factory itself caches nothing.
   */
  @Override
  public IPremiumAccountPresenter get() {
    IPremiumAccountPresenter provided =
        module.providePremiumAccountPresenter(
            eventManagerProvider.get(), configUseCaseProvider.get(), userUseCaseProvider.get());
    // The module method is non-@Nullable, so a null presenter fails fast with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This is a static alternative to the constructor that hands back the Factory interface type.
   */
  public static Factory<IPremiumAccountPresenter> create(
      PremiumAccountModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    return new PremiumAccountModule_ProvidePremiumAccountPresenterFactory(
        module, eventManagerProvider, configUseCaseProvider, userUseCaseProvider);
  }
}
