/*
 * Looks up the toolbar, its title view and the content container in a MainActivity's layout and
 * stores them in the activity's fields; an absent id makes findRequiredView fail with the quoted
 * field name. unbind nulls the same three fields.
 */
package com.zentetro.vpn_speed.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentetro.vpn_speed.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // content is the container MainActivity replaces fragments into.
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTitle = null;
        target.content = null;
    }
}
