/*
 * Holds the username and password inputs of a credentials form, forwards edits and the Done action
 * to a Listener, and shows validation messages on the matching input layouts. onViewCreated must
 * run first: it stores the context and listener and binds the view fields. onDestroyView unbinds
 * and clears both references, after which the setters and error methods would hit null fields.
 * Showing an error, focusing a field or clicking it also moves focus there and asks the input
 * method to show the keyboard.
 */
package com.zentetro.vpn_speed.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.zentetro.vpn.model.error.IProfileError;
import com.zentetro.vpn_speed.R;

public final class CredentialsView {
    /**
     * Used to resolve error strings and to get the input method service; null outside the
     * onViewCreated to onDestroyView window.
     */
    private Context context;
    private Listener listener;

    @Bind(R.id.layout_username)
    protected TextInputLayout layoutUsername;
    @Bind(R.id.et_username)
    protected AppCompatEditText etUsername;

    @Bind(R.id.layout_password)
    protected TextInputLayout layoutPassword;
    @Bind(R.id.et_password)
    protected AppCompatEditText etPassword;

    @Bind(R.id.cb_show_password)
    protected AppCompatCheckBox cbShowPassword;

    public void onViewCreated(@NonNull View view, @NonNull Context context, @NonNull Listener listener) {
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void onDestroyView() {
        ButterKnife.unbind(this);
        context = null;
        listener = null;
    }

    public void setUsername(@Nullable String username) {
        etUsername.setText(username);
    }

    public void setPassword(@Nullable String password) {
        etPassword.setText(password);
    }

    /**
     * Disabling also unchecks show-password first, which through onShowPasswordChecked switches
     * the password back to masked input before the box is locked.
     */
    public void setEnabled(boolean isEnabled) {
        if (isEnabled) {
            etUsername.setEnabled(true);
            etPassword.setEnabled(true);
            cbShowPassword.setEnabled(true);
        } else {
            etUsername.setEnabled(false);
            etPassword.setEnabled(false);
            cbShowPassword.setChecked(false);
            cbShowPassword.setEnabled(false);
        }
    }

    /**
     * A null error clears both fields. Otherwise each field shows at most one message, with empty
     * taking precedence over contains-space; an error holding both password codes shows only the
     * empty message. Because the password is handled first, when both fields fail the username's
     * keyboard request comes last and keeps focus.
     */
    public void onError(@Nullable IProfileError error) {
        if (error == null) {
            onUsernameError(null);
            onPasswordError(null);
        } else {
            if (error.contains(IProfileError.CODE_PASSWORD_EMPTY)) {
                onPasswordError(context.getString(R.string.field_is_empty));
            } else if (error.contains(IProfileError.CODE_PASSWORD_CONTAINS_SPACE)) {
                onPasswordError(context.getString(R.string.contains_space_symbol));
            } else {
                onPasswordError(null);
            }

            if (error.contains(IProfileError.CODE_USERNAME_EMPTY)) {
                onUsernameError(context.getString(R.string.field_is_empty));
            } else if (error.contains(IProfileError.CODE_USERNAME_CONTAINS_SPACE)) {
                onUsernameError(context.getString(R.string.contains_space_symbol));
            } else {
                onUsernameError(null);
            }
        }
    }

    /**
     * Null clears the message and leaves focus where it is.
     */
    public void onUsernameError(@Nullable String error) {
        layoutUsername.setError(error);
        if (error != null) {
            showKeyboard(etUsername);
        }
    }

    public void onPasswordError(@Nullable String error) {
        layoutPassword.setError(error);
        if (error != null) {
            showKeyboard(etPassword);
        }
    }

    @OnTextChanged(R.id.et_username)
    protected void onUsernameChanged(CharSequence username) {
        // Converted to a String so the listener receives an immutable value rather than the live
        // text.
        listener.onUsernameChanged((username == null) ? null : username.toString());
    }

    @OnTextChanged(R.id.et_password)
    protected void onPasswordChanged(CharSequence password) {
        listener.onPasswordChanged((password == null) ? null : password.toString());
    }

    @OnFocusChange({R.id.et_username, R.id.et_password})
    protected void onCredentialsFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboard(view);
        }
    }

    @OnClick({R.id.et_username, R.id.et_password})
    protected void onCredentialsClick(View view) {
        showKeyboard(view);
    }

    @OnEditorAction(R.id.et_password)
    protected boolean onPasswordAction(TextView view, int actionId) {
        // Any other action returns false, leaving it to the system's default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            listener.onActionDone();
            return true;
        } else {
            return false;
        }
    }

    @OnCheckedChanged(R.id.cb_show_password)
    protected void onShowPasswordChecked(boolean isChecked) {
        // Both variants keep the text class and only toggle masking; the selection is then set to
        // the end so the cursor stays after the last character.
        etPassword.setInputType((isChecked)
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
        );
        etPassword.setSelection(etPassword.length());
    }

    /**
     * Focus is requested first so the view is focused when showSoftInput is asked to open the
     * keyboard for it; flags 0 is a plain request.
     */
    private void showKeyboard(@NonNull View view) {
        view.requestFocus();

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Receives each field's current text on every change and a callback when the password's Done
     * action fires.
     */
    public interface Listener {
        void onUsernameChanged(@Nullable String username);

        void onPasswordChanged(@Nullable String password);

        void onActionDone();
    }
}
