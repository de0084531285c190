/*
 * Receives free-session tick callbacks carrying a duration in milliseconds.
 */
package com.zentetro.vpn.model.client;

public interface FreeSessionListener {

    void onFreeSessionTick(long durationMillis);
}
