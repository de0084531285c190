/*
 * Supplies MainActivity with its main presenter. A Builder takes a MainViewModule and the
 * ApplicationComponent. initialize turns the component's event manager, user use case, settings
 * delegate and client delegate getters into providers, passes them with the module to the
 * presenter factory, and caches the result in a ScopedProvider. inject hands an activity to a
 * members injector backed by that cached provider, so all activities injected through one
 * component instance receive the same presenter.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.presenter.IMainPresenter;
import com.zentetro.vpn_speed.di.module.MainViewModule;
import com.zentetro.vpn_speed.di.module.MainViewModule_ProvideMainPresenterFactory;
import com.zentetro.vpn_speed.view.activity.MainActivity;
import com.zentetro.vpn_speed.view.activity.MainActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerMainViewComponent implements MainViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  private Provider<SettingsDelegate> getSettingsDelegateProvider;
  private Provider<ClientDelegate> getClientDelegateProvider;
  /**
   * Holds at most one presenter per component. It is created lazily on the first get(), not when
   * the component is built.
   */
  private Provider<IMainPresenter> provideMainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the constructor calls this. The order matters because each provider field is read as an
   * argument further down and would still be null if it were assigned later.
   */
  private void initialize(final Builder builder) {
    // Each get() delegates straight to the application component and caches nothing of its own.
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          // Captured when this anonymous factory is created during initialize. build() reaches
          // that point only after checking that the component is non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            // Fails fast with a NullPointerException when the application component breaks its
            // non-null contract.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getUserUseCaseProvider =
        new Factory<IUserUseCase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IUserUseCase get() {
            IUserUseCase provided = applicationComponent.getUserUseCase();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getSettingsDelegateProvider =
        new Factory<SettingsDelegate>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SettingsDelegate get() {
            SettingsDelegate provided = applicationComponent.getSettingsDelegate();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getClientDelegateProvider =
        new Factory<ClientDelegate>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ClientDelegate get() {
            ClientDelegate provided = applicationComponent.getClientDelegate();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The module method runs only on the first get() of the scoped wrapper. The four delegates are
    // fetched from the application component at that moment, not while initialize runs.
    this.provideMainPresenterProvider =
        ScopedProvider.create(
            MainViewModule_ProvideMainPresenterFactory.create(
                builder.mainViewModule,
                getEventManagerProvider,
                getUserUseCaseProvider,
                getSettingsDelegateProvider,
                getClientDelegateProvider));
    // The supertype slot gets a no-op injector because only MainActivity's own members are filled;
    // the cast just drops the generic type.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideMainPresenterProvider);
  }

  /**
   * A second MainActivity injected through the same component instance receives the presenter
   * already cached, not a new one.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * The private constructor means instances come only from builder(). Both fields stay null until
   * their setters run.
   */
  public static final class Builder {
    private MainViewModule mainViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing value fails with IllegalStateException before any provider is created.
     */
    public MainViewComponent build() {
      if (mainViewModule == null) {
        throw new IllegalStateException("mainViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainViewComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException naming the argument; a repeat call
     * overwrites the previous module.
     */
    public Builder mainViewModule(MainViewModule mainViewModule) {
      if (mainViewModule == null) {
        throw new NullPointerException("mainViewModule");
      }
      this.mainViewModule = mainViewModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
