/*
 * Dagger Factory that asks AdsModule for an IAdsFactory on every get(), with no caching of its
 * own. It turns a null result into a NullPointerException, so callers never receive null.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.model.IAdsFactory;
import dagger.internal.Factory;

public final class AdsModule_ProvideAdsFactoryFactory implements Factory<IAdsFactory> {
  private final AdsModule module;

  public AdsModule_ProvideAdsFactoryFactory(AdsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IAdsFactory get() {
    IAdsFactory provided = module.provideAdsFactory();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAdsFactory> create(AdsModule module) {
    return new AdsModule_ProvideAdsFactoryFactory(module);
  }
}
