/*
 * Profile error whose code is a bit mask, so several problems can be reported together and tested
 * with contains. credentials builds such a mask from a username and password.
 */
package com.zentetro.vpn.data.error;

import android.text.TextUtils;

import com.zentetro.vpn.model.error.IProfileError;

public final class ProfileError extends Error implements IProfileError {

  private static final String SPACE = " ";

  public ProfileError(int code) {
    super(code);
  }

  @Override
  public boolean contains(int code) {
    // True only when every bit of the given code is set. For example, a mask of 0b0101 contains
    // 0b0100 but not 0b0110, and passing 0 always gives true.
    return (this.code & code) == code;
  }

  // Builds a bit mask of the problems found in the given credentials.
  public static int credentials(String username, String password) {
    int code = 0;
    // Empty and contains-space are exclusive for each field, because a space is only checked when
    // the field is non-empty. TextUtils.isEmpty treats null as empty.
    if (TextUtils.isEmpty(username)) {
      code |= CODE_USERNAME_EMPTY;
    } else if (username.contains(SPACE)) {
      code |= CODE_USERNAME_CONTAINS_SPACE;
    }
    if (TextUtils.isEmpty(password)) {
      code |= CODE_PASSWORD_EMPTY;
    } else if (password.contains(SPACE)) {
      code |= CODE_PASSWORD_CONTAINS_SPACE;
    }
    return code;
  }
}
