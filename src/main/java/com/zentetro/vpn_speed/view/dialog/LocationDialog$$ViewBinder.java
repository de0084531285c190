/*
 * Binds LocationDialog's progress bar, list and add-more button by id from the given source, and
 * wires that button's clicks to onAddMoreLocations. Unbind clears the three fields.
 */
package com.zentetro.vpn_speed.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentetro.vpn_speed.R;

public class LocationDialog$$ViewBinder<T extends LocationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.pb_location, "field 'progress'");
    target.progress = finder.castView(view, R.id.pb_location, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rv_location_list, "field 'locationList'");
    target.locationList = finder.castView(view, R.id.rv_location_list, "field 'locationList'");
    view = finder.findRequiredView(source, R.id.btn_add_more_locations, "field 'btnAddMoreLocations' and method 'onAddMoreLocations'");
    target.btnAddMoreLocations = finder.castView(view, R.id.btn_add_more_locations, "field 'btnAddMoreLocations'");
    // The debouncing listener ignores rapid repeat clicks, so one tap calls onAddMoreLocations
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoreLocations();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.progress = null;
    target.locationList = null;
    target.btnAddMoreLocations = null;
  }
}
