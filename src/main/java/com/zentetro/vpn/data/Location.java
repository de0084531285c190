/*
 * A named server location whose identity is its dns value alone.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.ILocation;

public final class Location implements ILocation {

    private String name;
    private String dns;

    @Override
    @NonNull
    public final String name() {
        return this.name;
    }

    @Override
    @NonNull
    public final String dns() {
        return this.dns;
    }

    /**
     * Name is ignored: a Location with dns "a" named X equals any ILocation with dns "a", whatever
     * its name.
     */
    @Override
    public final boolean equals(final Object object) {
        return object instanceof ILocation && ((ILocation) object).dns().equals(this.dns);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing dns alone; an unset dns hashes to 0.
        return this.dns != null ? this.dns.hashCode() : 0;
    }

    public final void name(final String name) {
        this.name = name;
    }

    public final void dns(final String dns) {
        this.dns = dns;
    }
}
