package com.zentetro.vpn_speed.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentetro.vpn_speed.R;

public class VpnFragment$$ViewBinder<T extends VpnFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
        target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectClick'");
        target.btnConnect = (Button) finder.castView(view, R.id.btn_connect, "field 'btnConnect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnectClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
        target.tvError = (TextView) finder.castView(view, R.id.tv_error, "field 'tvError'");
    }

    @Override
    public void unbind(T target) {
        target.tvLocation = null;
        target.btnConnect = null;
        target.tvError = null;
    }
}
