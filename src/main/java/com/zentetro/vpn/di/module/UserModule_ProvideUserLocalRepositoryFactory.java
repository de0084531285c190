/*
 * Dagger Factory that produces the local user repository. Each get() takes a Context from its
 * provider and passes it to UserModule. It throws a NullPointerException if the module returns
 * null.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import com.zentetro.vpn.repository.IUserLocalRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserModule_ProvideUserLocalRepositoryFactory
    implements Factory<IUserLocalRepository> {
  private final UserModule module;
  private final Provider<Context> ctxProvider;

  public UserModule_ProvideUserLocalRepositoryFactory(
      UserModule module, Provider<Context> ctxProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public IUserLocalRepository get() {
    // The Context is fetched fresh on every get(), and nothing here caches the resulting
    // repository.
    IUserLocalRepository provided = module.provideUserLocalRepository(ctxProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserLocalRepository> create(
      UserModule module, Provider<Context> ctxProvider) {
    return new UserModule_ProvideUserLocalRepositoryFactory(module, ctxProvider);
  }
}
