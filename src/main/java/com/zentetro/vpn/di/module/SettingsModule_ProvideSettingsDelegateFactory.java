/*
 * Dagger Factory that produces a SettingsDelegate from an ISettingsRepository. Each get() resolves
 * the repository through its provider, hands it to SettingsModule, and throws a
 * NullPointerException on a null result.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.repository.settings.ISettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsDelegateFactory
    implements Factory<SettingsDelegate> {
  private final SettingsModule module;
  private final Provider<ISettingsRepository> repositoryProvider;

  public SettingsModule_ProvideSettingsDelegateFactory(
      SettingsModule module, Provider<ISettingsRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsDelegate get() {
    // Resolving the repository here chains this factory after the repository and cache factories.
    // A failure further down the chain propagates out of this get().
    SettingsDelegate provided = module.provideSettingsDelegate(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsDelegate> create(
      SettingsModule module, Provider<ISettingsRepository> repositoryProvider) {
    return new SettingsModule_ProvideSettingsDelegateFactory(module, repositoryProvider);
  }
}
