/*
 * Connects RateDialog to a rate presenter. Only the event manager and application use case are
 * taken from the ApplicationComponent, each through a non-caching provider. Those providers and
 * the RateViewModule feed the presenter factory, which a ScopedProvider wraps so that one
 * component builds at most one presenter. inject gives a dialog to a members injector reading from
 * that provider.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.IRatePresenter;
import com.zentetro.vpn_speed.di.module.RateViewModule;
import com.zentetro.vpn_speed.di.module.RateViewModule_ProvideRatePresenterFactory;
import com.zentetro.vpn_speed.view.dialog.RateDialog;
import com.zentetro.vpn_speed.view.dialog.RateDialog_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerRateViewComponent implements RateViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IApplicationUseCase> getApplicationUseCaseProvider;
  /**
   * One presenter per component instance, created on first request and reused for every later
   * dialog injected here.
   */
  private Provider<IRatePresenter> provideRatePresenterProvider;
  private MembersInjector<RateDialog> rateDialogMembersInjector;

  private DaggerRateViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two application providers are set first because the presenter factory call below reads
   * their fields as arguments.
   */
  private void initialize(final Builder builder) {
    // Each get() calls the application component again; any caching is left to that component.
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            // Rejects a null from the non-null getter with NullPointerException before it can
            // reach the presenter.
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
    // The module comes first, then the event manager and application use case providers; the
    // module method runs on the first get() only.
    this.provideRatePresenterProvider =
        ScopedProvider.create(
            RateViewModule_ProvideRatePresenterFactory.create(
                builder.rateViewModule, getEventManagerProvider, getApplicationUseCaseProvider));
    // Only the dialog's own members are injected, so the supertype injector is a no-op, cast raw
    // to fit the signature.
    this.rateDialogMembersInjector =
        RateDialog_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideRatePresenterProvider);
  }

  /**
   * Injecting a second RateDialog through this component reuses the presenter built for the first.
   */
  @Override
  public void inject(RateDialog rateDialog) {
    rateDialogMembersInjector.injectMembers(rateDialog);
  }

  public static final class Builder {
    private RateViewModule rateViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either setter was never called, so initialize always
     * sees both values.
     */
    public RateViewComponent build() {
      if (rateViewModule == null) {
        throw new IllegalStateException("rateViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRateViewComponent(this);
    }

    /**
     * Null is refused with NullPointerException; calling again overwrites the previous module.
     */
    public Builder rateViewModule(RateViewModule rateViewModule) {
      if (rateViewModule == null) {
        throw new NullPointerException("rateViewModule");
      }
      this.rateViewModule = rateViewModule;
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
