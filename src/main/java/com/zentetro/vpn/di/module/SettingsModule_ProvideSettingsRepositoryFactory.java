/*
 * Dagger Factory that produces an ISettingsRepository over an ISettingsCache. Each get() fetches
 * the cache from its provider and passes it to SettingsModule. It rejects a null result with a
 * NullPointerException.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.repository.settings.ISettingsCache;
import com.zentetro.vpn.repository.settings.ISettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsRepositoryFactory
    implements Factory<ISettingsRepository> {
  private final SettingsModule module;
  private final Provider<ISettingsCache> cacheProvider;

  public SettingsModule_ProvideSettingsRepositoryFactory(
      SettingsModule module, Provider<ISettingsCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ISettingsRepository get() {
    // The cache is fetched per call, so whether repositories share a cache depends only on the
    // cache provider's scope.
    ISettingsRepository provided = module.provideSettingsRepository(cacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISettingsRepository> create(
      SettingsModule module, Provider<ISettingsCache> cacheProvider) {
    return new SettingsModule_ProvideSettingsRepositoryFactory(module, cacheProvider);
  }
}
