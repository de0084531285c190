/*
 * Entity form of interstitial ad settings: a minimum interval in milliseconds, 0 when unset, and
 * the ad providers, read and written by InterstitialAdDataMapper.
 */
package com.zentetro.vpn.data.entity;

public final class InterstitialAdEntity {

  private long minIntervalMillis;
  private AdProviderEntity[] providers;

  public long getMinIntervalMillis() {
    return minIntervalMillis;
  }

  public void setMinIntervalMillis(long minIntervalMillis) {
    this.minIntervalMillis = minIntervalMillis;
  }

  public AdProviderEntity[] getProviders() {
    return providers;
  }

  public void setProviders(AdProviderEntity[] providers) {
    this.providers = providers;
  }
}
