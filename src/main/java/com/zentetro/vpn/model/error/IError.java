/*
 * Base for errors that carry an integer code, with CODE_NONE equal to zero.
 */
package com.zentetro.vpn.model.error;

public interface IError {

    int CODE_NONE = 0;

    int code();
}
