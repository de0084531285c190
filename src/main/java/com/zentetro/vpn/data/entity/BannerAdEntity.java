/*
 * Plain holder for the ad provider entities of a banner ad, which are set and read through
 * accessors.
 */
package com.zentetro.vpn.data.entity;

public final class BannerAdEntity {

  private AdProviderEntity[] providers;

  public AdProviderEntity[] getProviders() {
    return providers;
  }

  public void setProviders(AdProviderEntity[] providers) {
    this.providers = providers;
  }
}
