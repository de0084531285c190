/*
 * Adapts MainViewModule.provideMainPresenter to the Factory interface. The constructor stores the
 * module along with a provider for the event manager, the user use case, the settings delegate and
 * the client delegate. Each get() calls those providers in that order and feeds the results to the
 * module method. A null presenter is rejected, and create is a static path to the constructor.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.presenter.IMainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModule_ProvideMainPresenterFactory implements Factory<IMainPresenter> {
  private final MainViewModule module;

  private final Provider<IEventManager> eventManagerProvider;

  private final Provider<IUserUseCase> userUseCaseProvider;

  private final Provider<SettingsDelegate> settingsDelegateProvider;

  private final Provider<ClientDelegate> clientDelegateProvider;

  public MainViewModule_ProvideMainPresenterFactory(
      MainViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IUserUseCase> userUseCaseProvider,
      Provider<SettingsDelegate> settingsDelegateProvider,
      Provider<ClientDelegate> clientDelegateProvider) {
    // These null checks are effective only when assertions are enabled. With them off, a missing
    // provider goes undetected until get() dereferences it.
    assert module != null;
    this.module = module;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert settingsDelegateProvider != null;
    this.settingsDelegateProvider = settingsDelegateProvider;
    assert clientDelegateProvider != null;
    this.clientDelegateProvider = clientDelegateProvider;
  }

  /**
   * Each invocation calls all four providers again before delegating to the module. Whether the
   * results are shared depends on how those providers are scoped, not on this class.
   */
  @Override
  public IMainPresenter get() {
    IMainPresenter provided =
        module.provideMainPresenter(
            eventManagerProvider.get(),
            userUseCaseProvider.get(),
            settingsDelegateProvider.get(),
            clientDelegateProvider.get());
    // The module method carries no @Nullable, so a null result is rejected right away with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This equals calling the constructor, and it exposes the result only as a
   * Factory<IMainPresenter>.
   */
  public static Factory<IMainPresenter> create(
      MainViewModule module,
      Provider<IEventManager> eventManagerProvider,
      Provider<IUserUseCase> userUseCaseProvider,
      Provider<SettingsDelegate> settingsDelegateProvider,
      Provider<ClientDelegate> clientDelegateProvider) {
    return new MainViewModule_ProvideMainPresenterFactory(
        module,
        eventManagerProvider,
        userUseCaseProvider,
        settingsDelegateProvider,
        clientDelegateProvider);
  }
}
