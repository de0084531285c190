/*
 * Pairs an event name with the actions run for it; both are set through setters of the same names
 * and returned by reference.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.IAction;
import com.zentetro.vpn.model.IEvent;

public final class Event implements IEvent {

    private Name name;
    private IAction[] actions;

    @Override
    @NonNull
    public final Name name() {
        return this.name;
    }

    @Override
    @NonNull
    public final IAction[] actions() {
        return this.actions;
    }

    public final void name(@NonNull final Name name) {
        this.name = name;
    }

    public final void actions(@NonNull final IAction[] actions) {
        this.actions = actions;
    }
}
