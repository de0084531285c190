/*
 * Injects ValidateAccountDialog with an account validation presenter. Unlike the sibling
 * components, it pulls only the config and user use cases from the ApplicationComponent, each
 * through a provider that re-reads the component on every call. These two providers and the
 * ValidateAccountViewModule feed the presenter factory, which a ScopedProvider caches so that one
 * component yields one presenter. inject hands a dialog to a members injector reading that
 * provider.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.presenter.IValidateAccountPresenter;
import com.zentetro.vpn_speed.di.module.ValidateAccountViewModule;
import com.zentetro.vpn_speed.di.module.ValidateAccountViewModule_ProvideValidateAccountPresenterFactory;
import com.zentetro.vpn_speed.view.dialog.ValidateAccountDialog;
import com.zentetro.vpn_speed.view.dialog.ValidateAccountDialog_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerValidateAccountViewComponent implements ValidateAccountViewComponent {
  private Provider<IConfigUseCase> getConfigUseCaseProvider;
  private Provider<IUserUseCase> getUserUseCaseProvider;
  /**
   * Builds the presenter lazily on the first get(), then returns the same instance for every
   * dialog injected through this component.
   */
  private Provider<IValidateAccountPresenter> provideValidateAccountPresenterProvider;
  private MembersInjector<ValidateAccountDialog> validateAccountDialogMembersInjector;

  private DaggerValidateAccountViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The config and user providers are assigned first because the presenter factory call reads
   * their field values; assigning them later would pass nulls.
   */
  private void initialize(final Builder builder) {
    // Each get() delegates to the application component with no caching here.
    this.getConfigUseCaseProvider =
        new Factory<IConfigUseCase>() {
          // Read from the builder during initialize. Because build() rejects an unset component,
          // this is non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IConfigUseCase get() {
            IConfigUseCase provided = applicationComponent.getConfigUseCase();
            // Throws NullPointerException if the getter breaks its non-null promise, so a null use
            // case never reaches the presenter.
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
    // The order is module, config provider, user provider. The use cases are fetched only when the
    // scoped wrapper first asks for a presenter.
    this.provideValidateAccountPresenterProvider =
        ScopedProvider.create(
            ValidateAccountViewModule_ProvideValidateAccountPresenterFactory.create(
                builder.validateAccountViewModule,
                getConfigUseCaseProvider,
                getUserUseCaseProvider));
    // A no-op supertype injector is enough because only the dialog's own members are set; the raw
    // cast adapts the generic type.
    this.validateAccountDialogMembersInjector =
        ValidateAccountDialog_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideValidateAccountPresenterProvider);
  }

  /**
   * For dialogs X and Y injected in turn, the presenter is created during X's injection and handed
   * unchanged to Y.
   */
  @Override
  public void inject(ValidateAccountDialog validateAccountDialog) {
    validateAccountDialogMembersInjector.injectMembers(validateAccountDialog);
  }

  public static final class Builder {
    private ValidateAccountViewModule validateAccountViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component raises IllegalStateException, with the module
     * checked first.
     */
    public ValidateAccountViewComponent build() {
      if (validateAccountViewModule == null) {
        throw new IllegalStateException("validateAccountViewModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerValidateAccountViewComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; calling again replaces the stored module.
     */
    public Builder validateAccountViewModule(ValidateAccountViewModule validateAccountViewModule) {
      if (validateAccountViewModule == null) {
        throw new NullPointerException("validateAccountViewModule");
      }
      this.validateAccountViewModule = validateAccountViewModule;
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
