/*
 * Dagger factory for the premium-tier presenter. The constructor stores the module and five
 * providers. get() resolves them in parameter order: event manager, application use case, config
 * use case, user use case, then client delegate. It hands the results to
 * VpnPremiumViewModule.provideVpnPremiumPresenter, which combines them with the module's view.
 * Nothing is cached in this class, and create() is a static shortcut for the constructor.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.presenter.IVpnPremiumPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnPremiumViewModule_ProvideVpnPremiumPresenterFactory implements Factory<IVpnPremiumPresenter> {
  private final VpnPremiumViewModule module;
  private final Provider<IEventManager> eventManagerProvider;
  private final Provider<IApplicationUseCase> applicationUseCaseProvider;
  private final Provider<IConfigUseCase> configUseCaseProvider;
  private final Provider<IUserUseCase> userUseCaseProvider;
  private final Provider<ClientDelegate> clientDelegateProvider;
  public VpnPremiumViewModule_ProvideVpnPremiumPresenterFactory(VpnPremiumViewModule module, Provider<IEventManager> eventManagerProvider, Provider<IApplicationUseCase> applicationUseCaseProvider, Provider<IConfigUseCase> configUseCaseProvider, Provider<IUserUseCase> userUseCaseProvider, Provider<ClientDelegate> clientDelegateProvider) {  
    // These asserts only run with JVM assertions enabled; otherwise a null provider is accepted
    // here and fails at the first get().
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
    assert clientDelegateProvider != null;
    this.clientDelegateProvider = clientDelegateProvider;
  }

  @Override 
  public IVpnPremiumPresenter get()  {
    // The arguments are evaluated left to right before the module is called. A provider that
    // throws stops the call, so no presenter is built and the later providers are not reached.
    IVpnPremiumPresenter provided = module.provideVpnPremiumPresenter(eventManagerProvider.get(), applicationUseCaseProvider.get(), configUseCaseProvider.get(), userUseCaseProvider.get(), clientDelegateProvider.get());
    // provideVpnPremiumPresenter is not @Nullable, so a null result is turned into a
    // NullPointerException here instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor with the same six arguments, with the same non-null
   * expectations.
   */
  public static Factory<IVpnPremiumPresenter> create(VpnPremiumViewModule module, Provider<IEventManager> eventManagerProvider, Provider<IApplicationUseCase> applicationUseCaseProvider, Provider<IConfigUseCase> configUseCaseProvider, Provider<IUserUseCase> userUseCaseProvider, Provider<ClientDelegate> clientDelegateProvider) {  
    return new VpnPremiumViewModule_ProvideVpnPremiumPresenterFactory(module, eventManagerProvider, applicationUseCaseProvider, configUseCaseProvider, userUseCaseProvider, clientDelegateProvider);
  }
}
