/*
 * Entity form of an interstitial action: a show-force flag and the ad providers to use. It is the
 * only action kind that ActionDataMapper converts.
 */
package com.zentetro.vpn.data.entity;

public final class InterstitialActionEntity implements ActionEntity {

  private boolean showForce;
  private AdProviderEntity[] providers;

  public boolean isShowForce() {
    return showForce;
  }

  public void setShowForce(boolean showForce) {
    this.showForce = showForce;
  }

  public AdProviderEntity[] getProviders() {
    return providers;
  }

  public void setProviders(AdProviderEntity[] providers) {
    this.providers = providers;
  }
}
