/*
 * Wires the premium VPN screen. Five services of a parent ApplicationComponent become providers,
 * the module's presenter factory is fed those providers, and the resulting presenter is injected
 * into a VpnPremiumFragment. The Builder needs both the module and the parent before build(). In
 * initialize, each provider must be assigned before the factory that takes it, and the presenter
 * provider before the fragment injector, or a null would be captured. The presenter is wrapped in
 * a ScopedProvider, so every fragment injected through one component instance shares a single
 * presenter, while the parent services are read again on every get().
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.presenter.IVpnPremiumPresenter;
import com.zentetro.vpn_speed.di.module.VpnPremiumViewModule;
import com.zentetro.vpn_speed.di.module.VpnPremiumViewModule_ProvideVpnPremiumPresenterFactory;
import com.zentetro.vpn_speed.view.fragment.VpnPremiumFragment;
import com.zentetro.vpn_speed.view.fragment.VpnPremiumFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerVpnPremiumViewComponent implements VpnPremiumViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IApplicationUseCase> getApplicationUseCaseProvider;
  private Provider<IConfigUseCase> getConfigUseCaseProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  private Provider<ClientDelegate> getClientDelegateProvider;
  private Provider<IVpnPremiumPresenter> provideVpnPremiumPresenterProvider;
  private MembersInjector<VpnPremiumFragment> vpnPremiumFragmentMembersInjector;

  private DaggerVpnPremiumViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of the five parent-backed providers below follows the same pattern: capture the parent
    // once, call its accessor on every get(), and reject a null result with a NullPointerException
    // rather than passing null on to the presenter.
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
    // ScopedProvider creates the presenter on the first get() and returns that same object
    // afterwards, so a second inject call on this component receives the presenter built the first
    // time.
    this.provideVpnPremiumPresenterProvider =
        ScopedProvider.create(
            VpnPremiumViewModule_ProvideVpnPremiumPresenterFactory.create(
                builder.vpnPremiumViewModule,
                getEventManagerProvider,
                getApplicationUseCaseProvider,
                getConfigUseCaseProvider,
                getUserUseCaseProvider,
                getClientDelegateProvider));
    // The supertype injector is a no-op, so nothing declared on VpnFragment is injected here; only
    // the presenter field is set.
    this.vpnPremiumFragmentMembersInjector =
        VpnPremiumFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideVpnPremiumPresenterProvider);
  }

  @Override
  public void inject(VpnPremiumFragment vpnPremiumFragment) {
    vpnPremiumFragmentMembersInjector.injectMembers(vpnPremiumFragment);
  }

  public static final class Builder {
    private VpnPremiumViewModule vpnPremiumViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public VpnPremiumViewComponent build() {
      // Both inputs are required; the module is checked first, so when both are missing the error
      // names the module.
      if (vpnPremiumViewModule == null) {
        throw new IllegalStateException("vpnPremiumViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerVpnPremiumViewComponent(this);
    }

    /**
     * Null is rejected at the setter, so build() can only fail for a setter that was never called.
     */
    public Builder vpnPremiumViewModule(VpnPremiumViewModule vpnPremiumViewModule) {
      if (vpnPremiumViewModule == null) {
        throw new NullPointerException("vpnPremiumViewModule");
      }
      this.vpnPremiumViewModule = vpnPremiumViewModule;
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
