/*
 * Provides SettingsFragment with its settings presenter. The Builder holds a SettingsViewModule
 * and the ApplicationComponent. initialize exposes four application getters (event manager, user
 * use case, settings delegate and client delegate) as uncached providers, combines them with the
 * module in the presenter factory, and caches that factory's product with a ScopedProvider. inject
 * routes a fragment through a members injector bound to the cached provider, so fragments injected
 * through one component share a presenter.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.presenter.ISettingsPresenter;
import com.zentetro.vpn_speed.di.module.SettingsViewModule;
import com.zentetro.vpn_speed.di.module.SettingsViewModule_ProvideSettingsPresenterFactory;
import com.zentetro.vpn_speed.view.fragment.SettingsFragment;
import com.zentetro.vpn_speed.view.fragment.SettingsFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerSettingsViewComponent implements SettingsViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  private Provider<SettingsDelegate> getSettingsDelegateProvider;
  private Provider<ClientDelegate> getClientDelegateProvider;
  /**
   * The first get() asks the module for a presenter, and every later get() on this component
   * returns that one object.
   */
  private Provider<ISettingsPresenter> provideSettingsPresenterProvider;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private DaggerSettingsViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once by the constructor. The four delegate providers must exist before the presenter
   * factory is created from their field values, or it would capture nulls.
   */
  private void initialize(final Builder builder) {
    // Each call reaches the application component afresh, so this provider adds no lifetime of its
    // own.
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          // Holds the component reference taken from the builder when initialize runs, so later
          // changes to the builder do not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            // Guards the non-null contract of the application getter: a null here throws
            // NullPointerException at injection time.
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
    // Delivered to the presenter only; the fragment itself receives nothing but the presenter.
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
    // The module plus four providers go to the factory in the order of its create signature.
    // Fetching the delegates is deferred to the first get().
    this.provideSettingsPresenterProvider =
        ScopedProvider.create(
            SettingsViewModule_ProvideSettingsPresenterFactory.create(
                builder.settingsViewModule,
                getEventManagerProvider,
                getUserUseCaseProvider,
                getSettingsDelegateProvider,
                getClientDelegateProvider));
    // The supertype slot uses a no-op injector because only the fragment's own field is filled;
    // the raw cast only reconciles generic types.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideSettingsPresenterProvider);
  }

  /**
   * A new fragment instance injected through the same component, say after the first was
   * destroyed, receives the presenter already held by the scoped provider.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Created only through builder(). Setters validate their argument, and build() validates that
   * both were supplied.
   */
  public static final class Builder {
    private SettingsViewModule settingsViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, and a missing value throws
     * IllegalStateException.
     */
    public SettingsViewComponent build() {
      if (settingsViewModule == null) {
        throw new IllegalStateException("settingsViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSettingsViewComponent(this);
    }

    /**
     * Throws NullPointerException on null; the last non-null value set before build() is the one
     * used.
     */
    public Builder settingsViewModule(SettingsViewModule settingsViewModule) {
      if (settingsViewModule == null) {
        throw new NullPointerException("settingsViewModule");
      }
      this.settingsViewModule = settingsViewModule;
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
