/*
 * Rate-prompt view contract, with a nested delegate interface that requests showing it.
 */
package com.zentetro.vpn.view;

public interface IRateView {

    void showGooglePlayRateView();

    interface Delegate {

        void showRateView();
    }
}
