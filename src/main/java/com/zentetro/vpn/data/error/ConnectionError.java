/*
 * Connection failure that carries only the numeric code kept by Error.
 */
package com.zentetro.vpn.data.error;

import com.zentetro.vpn.model.error.IConnectionError;

public final class ConnectionError extends Error implements IConnectionError {

  public ConnectionError(int code) {
    super(code);
  }
}
