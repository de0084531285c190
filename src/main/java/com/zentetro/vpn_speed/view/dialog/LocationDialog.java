/*
 * A cancelable location picker that acts as the view for an injected ILocationPresenter. onCreate
 * injects the presenter and creates the adapter. onShow binds the views, attaches the adapter and
 * calls presenter.create(); onDismiss unbinds and calls presenter.destroy(). The presenter's calls
 * to the views therefore belong between show and dismiss. Tapping a row reports that location and
 * closes the dialog, and rate requests go to the host activity.
 */
package com.zentetro.vpn_speed.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.presenter.ILocationPresenter;
import com.zentetro.vpn.view.ILocationView;
import com.zentetro.vpn.view.IRateView;
import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerLocationViewComponent;
import com.zentetro.vpn_speed.di.module.LocationViewModule;

import javax.inject.Inject;

public final class LocationDialog extends BasicDialog
        implements DialogInterface.OnShowListener, ILocationView {
    private static final boolean CANCELABLE = true;

    private LocationAdapter adapter;
    private IRateView.Delegate rateViewDelegate;

    @Inject
    protected ILocationPresenter presenter;

    @Bind(R.id.pb_location) protected ProgressBar progress;
    @Bind(R.id.rv_location_list) protected RecyclerView locationList;
    @Bind(R.id.btn_add_more_locations) protected Button btnAddMoreLocations;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // IRateView.Delegate.
        rateViewDelegate = (IRateView.Delegate) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rateViewDelegate = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(CANCELABLE);

        // The module receives this dialog as its view, and inject fills the presenter field.
        DaggerLocationViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .locationViewModule(new LocationViewModule(this))
                .build()
                .inject(this);

        // The adapter is created here so it already exists when onShow attaches it to the list.
        adapter = new LocationAdapter();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setCancelable(CANCELABLE);
        builder.setTitle(R.string.select_location);
        builder.setView(R.layout.view_location);
        // A null listener leaves Cancel with AlertDialog's default behaviour of dismissing.
        builder.setNegativeButton(android.R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After unbind the bound view fields are null, so presenter view calls must end with the
        // destroy that follows.
        ButterKnife.unbind(this);
        presenter.destroy();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The layout's views are looked up only after the dialog is shown, so binding happens here
        // rather than in onCreateDialog.
        ButterKnife.bind(this, getDialog());

        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        locationList.setAdapter(adapter);

        presenter.create();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        locationList.setVisibility(View.GONE);
        btnAddMoreLocations.setVisibility(View.GONE);
    }

    @Override
    public void showLocationList(@Nullable ILocation[] data) {
        progress.setVisibility(View.GONE);
        // A null array hides the list, while an empty array keeps it visible with zero rows.
        locationList.setVisibility(null != data ? View.VISIBLE : View.GONE);
        adapter.updateData(data);
    }

    @Override
    public void showAddMoreLocations(boolean show) {
        btnAddMoreLocations.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRateView() {
        rateViewDelegate.showRateView();
    }

    @OnClick(R.id.btn_add_more_locations)
    public void onAddMoreLocations() {
        presenter.onAddMoreLocations();
    }

    protected final class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {
        @Nullable
        private ILocation[] data;

        @Override
        public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
            return new LocationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationViewHolder holder, int position) {
            // A null array reports zero items in getItemCount, so this guard is normally not
            // reached with null.
            if (data != null) {
                holder.onBind(data[position]);
            }
        }

        @Override
        public int getItemCount() {
            return data != null ? data.length: 0;
        }

        public void updateData(@Nullable ILocation[] data) {
            this.data = data;
            // Every row is rebound, which also refreshes each radio button from the presenter's
            // current selection.
            notifyDataSetChanged();
        }
    }

    protected final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ILocation location;

        @NonNull
        private final TextView tvName;
        @NonNull
        private final RadioButton rbState;

        public LocationViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbState = (RadioButton) itemView.findViewById(R.id.rb_state);
            itemView.setOnClickListener(this);
        }

        public void onBind(@NonNull ILocation location) {
            this.location = location;
            tvName.setText(location.name());
            // The checked state is asked of the presenter on each bind and is not stored in the
            // holder.
            rbState.setChecked(presenter.isLocationSelected(location));
        }

        @Override
        public void onClick(View v) {
            // The selection is reported before dismiss, because dismiss leads to onDismiss, which
            // destroys the presenter.
            presenter.onLocationSelect(location);
            dismiss();
        }
    }
}
