/*
 * An action that also carries interstitial providers, possibly null, and a force flag.
 */
package com.zentetro.vpn.model;

import android.support.annotation.Nullable;

public interface IInterstitialAction extends IAction {

    boolean showForce();

    @Nullable
    IAdProvider[] providers();
}
