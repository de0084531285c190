/*
 * Wires the five views of a credentials layout into a CredentialsView and routes their events to
 * its handler methods. bind looks up each view by id in the given source, stores it in the
 * target's field, then attaches listeners. Both edit texts forward clicks, focus changes and text
 * changes, the password field also forwards editor actions, and the checkbox forwards its checked
 * state. Because findRequiredView is used, an absent id fails the bind with the quoted
 * description. unbind only nulls the five fields and does not detach the listeners set here.
 */
package com.zentetro.vpn_speed.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentetro.vpn_speed.R;

public class CredentialsView$$ViewBinder<T extends CredentialsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view found just
        // before it and calls the final target.
        View view;
        view = finder.findRequiredView(source, R.id.layout_username, "field 'layoutUsername'");
        target.layoutUsername = finder.castView(view, R.id.layout_username, "field 'layoutUsername'");
        // The description lists every member bound from this id and is used in the error message
        // if the view is not found.
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername', method 'onCredentialsClick', method 'onCredentialsFocusChanged', and method 'onUsernameChanged'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick,
        // so a quick double tap reaches onCredentialsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCredentialsClick(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onCredentialsFocusChanged(p0, p1);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged is forwarded, with the whole new text; the before and after
                // callbacks are left empty.
                target.onUsernameChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.layout_password, "field 'layoutPassword'");
        target.layoutPassword = finder.castView(view, R.id.layout_password, "field 'layoutPassword'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onCredentialsClick', method 'onPasswordAction', method 'onCredentialsFocusChanged', and method 'onPasswordChanged'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCredentialsClick(p0);
            }
        });
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The result tells the TextView whether the action was consumed; the KeyEvent is
                // not passed on.
                return target.onPasswordAction(p0, p1);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onCredentialsFocusChanged(p0, p1);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPasswordChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        // The checkbox is bound both as a field and as a source of checked-state changes.
        view = finder.findRequiredView(source, R.id.cb_show_password, "field 'cbShowPassword' and method 'onShowPasswordChecked'");
        target.cbShowPassword = finder.castView(view, R.id.cb_show_password, "field 'cbShowPassword'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is forwarded; the button argument is dropped.
                target.onShowPasswordChecked(p1);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the target from referencing the views; the listeners added in
        // bind stay on the views.
        target.layoutUsername = null;
        target.etUsername = null;
        target.layoutPassword = null;
        target.etPassword = null;
        target.cbShowPassword = null;
    }
}
