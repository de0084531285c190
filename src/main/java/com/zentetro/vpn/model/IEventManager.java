/*
 * Receives named events and interstitial-ad actions.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;

public interface IEventManager {

	void onEvent(@NonNull IEvent.Name name);

	void onInterstitialAction(@NonNull IInterstitialAction action);
}
