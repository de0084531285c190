/*
 * Adapts LocationViewModule.provideLocationPresenter to the Factory interface. The constructor
 * keeps the module and one Provider per method parameter. Each get() reads every provider in
 * parameter order, passes the results to the module method, and refuses a null result. create is a
 * static wrapper around the constructor, so callers can depend on the Factory type only.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.ILocationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModule_ProvideLocationPresenterFactory implements Factory<ILocationPresenter> {
  private final LocationViewModule module;

  private final Provider<IEventManager> eventManagerProvider;

  private final Provider<IApplicationUseCase> applicationUseCaseProvider;

  private final Provider<IConfigUseCase> configUseCaseProvider;

  private final Provider<IUserUseCase> userUseCaseProvider;

  public LocationViewModule_ProvideLocationPresenterFactory(
      LocationViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is, and the first get() that touches it throws a NullPointerException.
    assert module != null;
    this.module = module;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Every call fetches fresh values from all four providers, so an unscoped dependency yields a
   * new instance each time. The argument order matches provideLocationPresenter's parameters
   * exactly.
   */
  @Override
  public ILocationPresenter get() {
    ILocationPresenter provided =
        module.provideLocationPresenter(
            eventManagerProvider.get(),
            applicationUseCaseProvider.get(),
            configUseCaseProvider.get(),
            userUseCaseProvider.get());
    // provideLocationPresenter is not annotated @Nullable, so a null return is turned into a
    // NullPointerException here, at the moment of lookup.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This behaves the same as the constructor, but callers receive the Factory<ILocationPresenter>
   * interface type rather than this concrete class.
   */
  public static Factory<ILocationPresenter> create(
      LocationViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    return new LocationViewModule_ProvideLocationPresenterFactory(
        module,
        eventManagerProvider,
        applicationUseCaseProvider,
        configUseCaseProvider,
        userUseCaseProvider);
  }
}
