/*
 * Supplies validate-account presenters to Dagger. The constructor stores the module and two
 * use-case providers, and each get() pulls one config use case and one user use case from them and
 * passes both to the module's provide method. Nothing is cached here, so every get() makes a fresh
 * call into the module.
 */
package com.zentetro.vpn_speed.di.module;

import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.presenter.IValidateAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateAccountViewModule_ProvideValidateAccountPresenterFactory implements Factory<IValidateAccountPresenter> {
  private final ValidateAccountViewModule module;
  private final Provider<IConfigUseCase> configUseCaseProvider;
  private final Provider<IUserUseCase> userUseCaseProvider;
  public ValidateAccountViewModule_ProvideValidateAccountPresenterFactory(ValidateAccountViewModule module, Provider<IConfigUseCase> configUseCaseProvider, Provider<IUserUseCase> userUseCaseProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is and fails later inside get().
    assert module != null;
    this.module = module;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override 
  public IValidateAccountPresenter get()  {
    IValidateAccountPresenter provided = module.provideValidateAccountPresenter(configUseCaseProvider.get(), userUseCaseProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IValidateAccountPresenter> create(ValidateAccountViewModule module, Provider<IConfigUseCase> configUseCaseProvider, Provider<IUserUseCase> userUseCaseProvider) {  
    return new ValidateAccountViewModule_ProvideValidateAccountPresenterFactory(module, configUseCaseProvider, userUseCaseProvider);
  }
}
