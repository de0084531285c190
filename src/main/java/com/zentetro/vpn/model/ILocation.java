/*
 * Describes a selectable location by a name and a dns string.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;

public interface ILocation {

    @NonNull
    String name();

    @NonNull
    String dns();
}
