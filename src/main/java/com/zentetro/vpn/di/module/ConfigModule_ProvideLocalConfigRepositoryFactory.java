/*
 * Dagger Factory that produces the local config repository. Each get() takes a Context from its
 * provider and hands it to ConfigModule. A null result becomes a NullPointerException, which keeps
 * the non-null contract of the module method.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import com.zentetro.vpn.repository.IConfigLocalRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigModule_ProvideLocalConfigRepositoryFactory
    implements Factory<IConfigLocalRepository> {
  private final ConfigModule module;
  private final Provider<Context> ctxProvider;

  public ConfigModule_ProvideLocalConfigRepositoryFactory(
      ConfigModule module, Provider<Context> ctxProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public IConfigLocalRepository get() {
    // The Context is resolved again on each call, so two get() calls can yield two repositories
    // unless the module or the provider caches.
    IConfigLocalRepository provided = module.provideLocalConfigRepository(ctxProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IConfigLocalRepository> create(
      ConfigModule module, Provider<Context> ctxProvider) {
    return new ConfigModule_ProvideLocalConfigRepositoryFactory(module, ctxProvider);
  }
}
