/*
 * Dagger Factory that produces an ISettingsCache. Each get() takes a Context from its provider and
 * passes it to SettingsModule. A null result is turned into a NullPointerException.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import com.zentetro.vpn.repository.settings.ISettingsCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsCacheFactory implements Factory<ISettingsCache> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsCacheFactory(
      SettingsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISettingsCache get() {
    // The cache is built from the Context fetched at call time, so with no caching in the module,
    // each get() returns a separate cache.
    ISettingsCache provided = module.provideSettingsCache(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISettingsCache> create(
      SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsCacheFactory(module, contextProvider);
  }
}
