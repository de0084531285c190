/*
 * Adapts ConfigModule.provideConfigRepository to a Factory: get() takes an ICrypt from its
 * provider, passes it to the module and refuses a null result with a NullPointerException.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.repository.IConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigRepositoryFactory
    implements Factory<IConfigRepository> {
  private final ConfigModule module;

  private final Provider<ICrypt> cryptProvider;

  public ConfigModule_ProvideConfigRepositoryFactory(
      ConfigModule module, Provider<ICrypt> cryptProvider) {
    // Assertions are checked only when enabled at runtime. Otherwise a null module or provider
    // surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert cryptProvider != null;
    this.cryptProvider = cryptProvider;
  }

  @Override
  public IConfigRepository get() {
    IConfigRepository provided = module.provideConfigRepository(cryptProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IConfigRepository> create(
      ConfigModule module, Provider<ICrypt> cryptProvider) {
    return new ConfigModule_ProvideConfigRepositoryFactory(module, cryptProvider);
  }
}
