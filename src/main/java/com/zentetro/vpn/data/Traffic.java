/*
 * Plain holder of two longs, a traffic limit and the amount used, with getters and setters of the
 * same names and no check that used stays within limit.
 */
package com.zentetro.vpn.data;

import com.zentetro.vpn.model.ITraffic;

public final class Traffic implements ITraffic {

    private long limit;
    private long used;

    @Override
    public final long limit() {
        return this.limit;
    }

    @Override
    public final long used() {
        return this.used;
    }

    public final void limit(final long limit) {
        this.limit = limit;
    }

    public final void used(final long used) {
        this.used = used;
    }
}
