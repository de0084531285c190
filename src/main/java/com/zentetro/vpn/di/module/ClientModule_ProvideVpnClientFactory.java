/*
 * Adapts ClientModule.provideVpnClient to the Factory/Provider interface. It holds the module and
 * one Provider per parameter, and each get() pulls a value from every provider, calls the module
 * method and rejects a null result. Whether the same ClientDelegate comes back twice depends on
 * the providers and on any scoping applied around this factory, not on this class.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientModule_ProvideVpnClientFactory implements Factory<ClientDelegate> {
  private final ClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IEventManager> eventManagerProvider;

  private final Provider<IApplicationUseCase> applicationUseCaseProvider;

  private final Provider<IConfigUseCase> configUseCaseProvider;

  private final Provider<IUserUseCase> userUseCaseProvider;

  private final Provider<SettingsDelegate> settingsDelegateProvider;

  public ClientModule_ProvideVpnClientFactory(
      ClientModule module,
      Provider<Context> contextProvider,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider,
      Provider<SettingsDelegate> settingsDelegateProvider) {
    // These assert statements run only when assertions are enabled. Without them, a null module or
    // provider is stored silently and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert settingsDelegateProvider != null;
    this.settingsDelegateProvider = settingsDelegateProvider;
  }

  @Override
  public ClientDelegate get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order of the
    // module method's parameters, from Context first to SettingsDelegate last. Any side effects of
    // resolving them happen in that order.
    ClientDelegate provided =
        module.provideVpnClient(
            contextProvider.get(),
            eventManagerProvider.get(),
            applicationUseCaseProvider.get(),
            configUseCaseProvider.get(),
            userUseCaseProvider.get(),
            settingsDelegateProvider.get());
    // The module method carries no @Nullable, so a null result is reported here at once instead of
    // being handed to the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, with the return type widened to
   * Factory<ClientDelegate>.
   */
  public static Factory<ClientDelegate> create(
      ClientModule module,
      Provider<Context> contextProvider,
      Provider<IEventManager> eventManagerProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider,
      Provider<SettingsDelegate> settingsDelegateProvider) {
    return new ClientModule_ProvideVpnClientFactory(
        module,
        contextProvider,
        eventManagerProvider,
        applicationUseCaseProvider,
        configUseCaseProvider,
        userUseCaseProvider,
        settingsDelegateProvider);
  }
}
