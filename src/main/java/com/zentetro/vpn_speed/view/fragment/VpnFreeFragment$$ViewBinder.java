/*
 * Binds the free-tier fragment's own views and click handlers with ButterKnife after the parent
 * binder has bound the views shared with VpnFragment. unbind reverses this by nulling the same
 * fields once the parent has cleared its own, so the fragment holds no view references after its
 * view is torn down.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentetro.vpn_speed.R;

public class VpnFreeFragment$$ViewBinder<T extends VpnFreeFragment> extends VpnFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.img_btn_renew_session, "field 'imgBtnRenewSession' and method 'onRenewFreeSession'");
        target.imgBtnRenewSession = finder.castView(view, R.id.img_btn_renew_session, "field 'imgBtnRenewSession'");
        // The debouncing listener filters rapid repeated taps, so a double tap on the renew button
        // triggers onRenewFreeSession only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRenewFreeSession();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'");
        target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
        // The premium button is both stored in a field and wired to onPremiumVpn, like the renew
        // button above.
        view = finder.findRequiredView(source, R.id.btn_premium, "field 'btnPremium' and method 'onPremiumVpn'");
        target.btnPremium = finder.castView(view, R.id.btn_premium, "field 'btnPremium'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPremiumVpn();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_premium, "field 'tvPremium'");
        target.tvPremium = finder.castView(view, R.id.tv_premium, "field 'tvPremium'");
        view = finder.findRequiredView(source, R.id.banner_container, "field 'bannerContainer'");
        target.bannerContainer = finder.castView(view, R.id.banner_container, "field 'bannerContainer'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, and the subclass fields are cleared after it.
        super.unbind(target);
        target.imgBtnRenewSession = null;
        target.tvTimer = null;
        target.btnPremium = null;
        target.tvPremium = null;
        target.bannerContainer = null;
    }
}
