/*
 * Wires a LocationDialog to its location presenter through Dagger. The Builder collects a
 * LocationViewModule and an ApplicationComponent, and build() passes both to initialize. There,
 * four application-level getters become pass-through providers, the module's presenter factory is
 * built from them, and that factory is cached in a ScopedProvider. inject hands a dialog to a
 * members injector backed by the cached provider, so every dialog injected through one component
 * instance shares one presenter.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.presenter.ILocationPresenter;
import com.zentetro.vpn_speed.di.module.LocationViewModule;
import com.zentetro.vpn_speed.di.module.LocationViewModule_ProvideLocationPresenterFactory;
import com.zentetro.vpn_speed.view.dialog.LocationDialog;
import com.zentetro.vpn_speed.view.dialog.LocationDialog_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerLocationViewComponent implements LocationViewComponent {
  private Provider<IEventManager> getEventManagerProvider;
  private Provider<IApplicationUseCase> getApplicationUseCaseProvider;
  private Provider<IConfigUseCase> getConfigUseCaseProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  /**
   * Scoped to this component instance. The first get() builds the presenter through the module,
   * and later calls return that same object; a separately built component gets its own.
   */
  private Provider<ILocationPresenter> provideLocationPresenterProvider;
  private MembersInjector<LocationDialog> locationDialogMembersInjector;

  private DaggerLocationViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The four application providers must be assigned before the
   * presenter factory is created, because Java passes their current field values; if the order
   * changed, the factory would receive nulls.
   */
  private void initialize(final Builder builder) {
    // Not cached: each get() asks the application component again, so the event manager keeps
    // whatever lifetime that component gives it.
    this.getEventManagerProvider =
        new Factory<IEventManager>() {
          // Copies the component reference when this factory is created, so later calls on the
          // builder do not change what this provider reads.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IEventManager get() {
            IEventManager provided = applicationComponent.getEventManager();
            // The application component's getter is declared non-null. A null result fails here
            // with a NullPointerException instead of reaching the presenter.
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
    // The module and the four providers go to the factory in the order its create method declares.
    // The presenter is built only on the first get() of the wrapping ScopedProvider.
    this.provideLocationPresenterProvider =
        ScopedProvider.create(
            LocationViewModule_ProvideLocationPresenterFactory.create(
                builder.locationViewModule,
                getEventManagerProvider,
                getApplicationUseCaseProvider,
                getConfigUseCaseProvider,
                getUserUseCaseProvider));
    // No superclass members need injection, so a no-op injector fills that slot. The raw cast only
    // lets its generic type fit the parameter.
    this.locationDialogMembersInjector =
        LocationDialog_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideLocationPresenterProvider);
  }

  /**
   * If inject is called on dialog A and then dialog B, the presenter is built while A is injected,
   * and B receives the same instance.
   */
  @Override
  public void inject(LocationDialog locationDialog) {
    locationDialogMembersInjector.injectMembers(locationDialog);
  }

  /**
   * Instances come only from builder(). Each setter rejects null at once and build() rejects a
   * missing value, so initialize never sees an unset field.
   */
  public static final class Builder {
    private LocationViewModule locationViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither value is set the message names
     * locationViewModule.
     */
    public LocationViewComponent build() {
      if (locationViewModule == null) {
        throw new IllegalStateException("locationViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLocationViewComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value; only the value present when build() runs
     * is used.
     */
    public Builder locationViewModule(LocationViewModule locationViewModule) {
      if (locationViewModule == null) {
        throw new NullPointerException("locationViewModule");
      }
      this.locationViewModule = locationViewModule;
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
