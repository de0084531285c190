/*
 * Describes one ad source by network type, unit id string and integer weight.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;

public interface IAdProvider {

    enum Type {
        AD_MOB,
        FACEBOOK,
        TWITTER
    }

    @NonNull
    Type type();

    @NonNull
    String unitId();

    int weight();
}
