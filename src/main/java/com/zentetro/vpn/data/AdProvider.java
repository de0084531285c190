/*
 * Mutable ad provider entry holding a type, unit id and weight, read through IAdProvider and
 * written through setters of the same names.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.IAdProvider;

public final class AdProvider implements IAdProvider {

    private Type type;
    private String unitId;
    private int weight;

    /**
     * The no-argument form leaves type and unit id null and weight 0 until the setters run.
     */
    public AdProvider() {
    }

    public AdProvider(@NonNull final Type type, @NonNull final String unitId, final int weight) {
        this.type = type;
        this.unitId = unitId;
        this.weight = weight;
    }

    @Override
    @NonNull
    public Type type() {
        return this.type;
    }

    @Override
    @NonNull
    public final String unitId() {
        return this.unitId;
    }

    @Override
    public final int weight() {
        return this.weight;
    }

    public void type(@NonNull final Type type) {
        this.type = type;
    }

    public void unitId(@NonNull final String unitId) {
        this.unitId = unitId;
    }

    public void weight(final int weight) {
        this.weight = weight;
    }
}
