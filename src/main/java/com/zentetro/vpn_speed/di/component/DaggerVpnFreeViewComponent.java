/*
 * Wires VpnFreeFragment to its presenter and to an ads factory. The Builder supplies a
 * VpnFreeViewModule and the ApplicationComponent. initialize wraps six application getters as
 * pass-through providers. Five of them (event manager, application, config and user use cases, and
 * the client delegate) build the presenter, which a ScopedProvider caches per component. The ads
 * factory provider bypasses the presenter and goes straight to the fragment's members injector, so
 * inject sets both the shared presenter and a freshly fetched ads factory on each fragment.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.presenter.IVpnFreePresenter;
import com.zentetro.vpn_speed.di.module.VpnFreeViewModule;
import com.zentetro.vpn_speed.di.module.VpnFreeViewModule_ProvideVpnFreePresenterFactory;
import com.zentetro.vpn_speed.view.fragment.VpnFreeFragment;
import com.zentetro.vpn_speed.view.fragment.VpnFreeFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerVpnFreeViewComponent implements VpnFreeViewComponent {
  /**
   * Used only by the fragment's members injector, never by the presenter factory; it is not
   * scoped, so each injection re-reads the application component.
   */
  private Provider<IAdsFactory> getAdsFactoryProvider;
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IApplicationUseCase> getApplicationUseCaseProvider;
  private Provider<IConfigUseCase> getConfigUseCaseProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  private Provider<ClientDelegate> getClientDelegateProvider;
  /**
   * Caches one presenter per component instance, built on the first get() and reused for every
   * later fragment injected here.
   */
  private Provider<IVpnFreePresenter> provideVpnFreePresenterProvider;
  private MembersInjector<VpnFreeFragment> vpnFreeFragmentMembersInjector;

  private DaggerVpnFreeViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All six providers are assigned before the presenter factory and the members injector read
   * their field values; moving those later steps earlier would pass nulls.
   */
  private void initialize(final Builder builder) {
    // No caching here: each get() asks the application component, so the ads factory's lifetime is
    // decided there.
    this.getAdsFactoryProvider =
        new Factory<IAdsFactory>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAdsFactory get() {
            IAdsFactory provided = applicationComponent.getAdsFactory();
            // A null from this non-null getter raises NullPointerException during injection
            // instead of leaving the fragment without an ads factory.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.getApplicationUseCaseProvider =
        new Factory<IApplicationUseCase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IApplicationUseCase get() {
            IApplicationUseCase provided = applicationComponent.getApplicationUseCase();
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
    // The module and the five providers are passed in the factory's declared order; the ads
    // factory is absent because the presenter does not take it. The module method runs once, on
    // the first get().
    this.provideVpnFreePresenterProvider =
        ScopedProvider.create(
            VpnFreeViewModule_ProvideVpnFreePresenterFactory.create(
                builder.vpnFreeViewModule,
                getEventManagerProvider,
                getApplicationUseCaseProvider,
                getConfigUseCaseProvider,
                getUserUseCaseProvider,
                getClientDelegateProvider));
    // Two providers reach the fragment: the uncached ads factory and the scoped presenter. The
    // no-op injector covers the supertype, and the raw cast only fits its generic type.
    this.vpnFreeFragmentMembersInjector =
        VpnFreeFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            getAdsFactoryProvider,
            provideVpnFreePresenterProvider);
  }

  /**
   * Injecting two fragments through one component gives both the same presenter, while the ads
   * factory is fetched from the application component for each injection.
   */
  @Override
  public void inject(VpnFreeFragment vpnFreeFragment) {
    vpnFreeFragmentMembersInjector.injectMembers(vpnFreeFragment);
  }

  /**
   * Instances come only from builder(). Each setter validates its argument, and build() validates
   * that both are present.
   */
  public static final class Builder {
    private VpnFreeViewModule vpnFreeViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, then the application component; either missing value throws
     * IllegalStateException.
     */
    public VpnFreeViewComponent build() {
      if (vpnFreeViewModule == null) {
        throw new IllegalStateException("vpnFreeViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerVpnFreeViewComponent(this);
    }

    /**
     * Null is rejected with NullPointerException; a repeat call replaces the earlier module.
     */
    public Builder vpnFreeViewModule(VpnFreeViewModule vpnFreeViewModule) {
      if (vpnFreeViewModule == null) {
        throw new NullPointerException("vpnFreeViewModule");
      }
      this.vpnFreeViewModule = vpnFreeViewModule;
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
