/*
 * Declares one callback that runs an action, given an IEventManager.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;

public interface IAction {

	void onAction(@NonNull IEventManager eventManager);
}
