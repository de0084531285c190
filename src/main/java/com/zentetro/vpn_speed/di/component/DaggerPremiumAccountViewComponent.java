/*
 * Injects PremiumAccountActivity with a premium account presenter. The Builder must receive a
 * PremiumAccountModule and the ApplicationComponent before build(). initialize adapts the
 * component's event manager, config use case and user use case getters into providers, gives them
 * to the module's presenter factory, and wraps that factory so it yields one presenter per
 * component. inject passes an activity to a members injector that reads from this single cached
 * presenter provider.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IPremiumAccountPresenter;
import com.zentetro.vpn_speed.di.module.PremiumAccountModule;
import com.zentetro.vpn_speed.di.module.PremiumAccountModule_ProvidePremiumAccountPresenterFactory;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerPremiumAccountViewComponent implements PremiumAccountViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IConfigUseCase> getConfigUseCaseProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  /**
   * Lazily creates the presenter on its first get() and returns the same instance afterwards, for
   * as long as this component object lives.
   */
  private Provider<IPremiumAccountPresenter> providePremiumAccountPresenterProvider;
  private MembersInjector<PremiumAccountActivity> premiumAccountActivityMembersInjector;

  private DaggerPremiumAccountViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed as an argument below; moving the presenter step
   * earlier would pass null providers.
   */
  private void initialize(final Builder builder) {
    // A thin adapter: get() returns the application component's event manager on every call,
    // without storing it.
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          // Takes the component reference from the builder while initialize runs; build() has
          // already confirmed it is set.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            // A null result from a getter that promises non-null is turned into an immediate
            // NullPointerException here.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getConfigUseCaseProvider =
        new Factory<IConfigUseCase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IConfigUseCase get() {
            IConfigUseCase provided = applicationComponent.getConfigUseCase();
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
    // Event manager, config use case and user use case go to the module factory in that order.
    // Nothing is built until the scoped wrapper's first get().
    this.providePremiumAccountPresenterProvider =
        ScopedProvider.create(
            PremiumAccountModule_ProvidePremiumAccountPresenterFactory.create(
                builder.premiumAccountModule,
                getEventManagerProvider,
                getConfigUseCaseProvider,
                getUserUseCaseProvider));
    // A no-op injector stands in for superclass injection; the raw cast adapts its generic type to
    // the expected parameter.
    this.premiumAccountActivityMembersInjector =
        PremiumAccountActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), providePremiumAccountPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the cached provider, so injecting two activities
   * through one component gives both the same presenter.
   */
  @Override
  public void inject(PremiumAccountActivity premiumAccountActivity) {
    premiumAccountActivityMembersInjector.injectMembers(premiumAccountActivity);
  }

  /**
   * Reachable only through builder(). Its two fields start null and are checked again in build().
   */
  public static final class Builder {
    private PremiumAccountModule premiumAccountModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component; either missing value raises
     * IllegalStateException.
     */
    public PremiumAccountViewComponent build() {
      if (premiumAccountModule == null) {
        throw new IllegalStateException("premiumAccountModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPremiumAccountViewComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException; a later call replaces the module
     * stored earlier.
     */
    public Builder premiumAccountModule(PremiumAccountModule premiumAccountModule) {
      if (premiumAccountModule == null) {
        throw new NullPointerException("premiumAccountModule");
      }
      this.premiumAccountModule = premiumAccountModule;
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
