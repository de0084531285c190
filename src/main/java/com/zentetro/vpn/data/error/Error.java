/*
 * Package-private base for the error types; it holds an immutable int code that the final code()
 * method returns.
 */
package com.zentetro.vpn.data.error;

import com.zentetro.vpn.model.error.IError;

abstract class Error implements IError {

  protected final int code;

  public Error(int code) {
    this.code = code;
  }

  @Override
  public final int code() {
    return code;
  }
}
