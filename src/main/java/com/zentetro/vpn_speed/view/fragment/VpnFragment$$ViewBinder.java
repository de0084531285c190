/*
 * Binds a VpnFragment's location text, connect button and error text to its fields, and routes
 * clicks on the first two to the fragment's handlers. Each view is looked up by id in the source,
 * and binding fails if one is absent. The listeners are debounced, so a burst of quick taps calls
 * the handler once. unbind clears the same three fields.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentetro.vpn_speed.R;

public class VpnFragment$$ViewBinder<T extends VpnFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is missing, so a layout
        // without this view fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectClick'");
        target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnectClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
        target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.tvLocation = null;
        target.btnConnect = null;
        target.tvError = null;
    }
}
