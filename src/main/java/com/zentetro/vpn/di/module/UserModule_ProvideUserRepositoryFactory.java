/*
 * Adapts UserModule.provideUserRepository to a Factory: get() takes an ICrypt from its provider,
 * passes it to the module, and converts a null result into a NullPointerException.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideUserRepositoryFactory implements Factory<IUserRepository> {
  private final UserModule module;

  private final Provider<ICrypt> cryptProvider;

  public UserModule_ProvideUserRepositoryFactory(
      UserModule module, Provider<ICrypt> cryptProvider) {
    // These assertions run only when enabled; otherwise null arguments are kept and fail later
    // inside get().
    assert module != null;
    this.module = module;
    assert cryptProvider != null;
    this.cryptProvider = cryptProvider;
  }

  @Override
  public IUserRepository get() {
    IUserRepository provided = module.provideUserRepository(cryptProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserRepository> create(UserModule module, Provider<ICrypt> cryptProvider) {
    return new UserModule_ProvideUserRepositoryFactory(module, cryptProvider);
  }
}
