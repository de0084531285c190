/*
 * Finds the required toolbar view in a SettingsActivity's layout and stores it in the activity's
 * toolbar field, failing with the quoted field name if the id is absent; unbind sets that field
 * back to null.
 */
package com.zentetro.vpn_speed.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentetro.vpn_speed.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
    }
}
