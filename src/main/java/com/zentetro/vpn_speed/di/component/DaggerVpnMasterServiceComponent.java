/*
 * Fills a VpnMasterService's injected members from a parent ApplicationComponent. The Builder must
 * receive the parent before build(). initialize then wraps the parent's user use case in a
 * provider and hands that provider to the service's members injector, so each inject call reads
 * the use case from the parent again.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn_speed.service.VpnMasterService;
import com.zentetro.vpn_speed.service.VpnMasterService_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DaggerVpnMasterServiceComponent implements VpnMasterServiceComponent {
  private Provider<IUserUseCase> getUserUseCaseProvider;
  private MembersInjector<VpnMasterService> vpnMasterServiceMembersInjector;

  private DaggerVpnMasterServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getUserUseCaseProvider =
        new Factory<IUserUseCase>() {
          // Captured once when the provider is created; build() has already rejected a missing
          // parent, so this field is never null here.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IUserUseCase get() {
            IUserUseCase provided = applicationComponent.getUserUseCase();
            // A null from the parent fails here with an explicit message instead of being injected
            // into the service.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The supertype injector is a no-op, so no inherited fields are filled; only the service's own
    // members receive the provider's value.
    this.vpnMasterServiceMembersInjector =
        VpnMasterService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), getUserUseCaseProvider);
  }

  @Override
  public void inject(VpnMasterService vpnMasterService) {
    vpnMasterServiceMembersInjector.injectMembers(vpnMasterService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public VpnMasterServiceComponent build() {
      // Checked at build time, so a missing parent fails before any provider is created.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerVpnMasterServiceComponent(this);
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
