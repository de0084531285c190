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
    return (this.code & code) == code;
  }

  // Builds a bit mask of the problems found in the given credentials.
  public static int credentials(String username, String password) {
    int code = 0;
    if (TextUtils.isEmpty(username)) {
      code |= 2;
    } else if (username.contains(SPACE)) {
      code |= 4;
    }
    if (TextUtils.isEmpty(password)) {
      code |= 8;
    } else if (password.contains(SPACE)) {
      code |= 0x10;
    }
    return code;
  }
}
