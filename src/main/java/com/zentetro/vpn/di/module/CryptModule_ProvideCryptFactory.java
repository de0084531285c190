/*
 * Dagger Factory that asks CryptModule for an ICrypt on every get(). It throws a
 * NullPointerException rather than return null.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.crypt.ICrypt;
import dagger.internal.Factory;

public final class CryptModule_ProvideCryptFactory implements Factory<ICrypt> {
  private final CryptModule module;

  public CryptModule_ProvideCryptFactory(CryptModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICrypt get() {
    ICrypt provided = module.provideCrypt();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICrypt> create(CryptModule module) {
    return new CryptModule_ProvideCryptFactory(module);
  }
}
