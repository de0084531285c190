/*
 * Connection error codes: authentication failed is 1, free session ended 2, credentials not loaded
 * 4.
 */
package com.zentetro.vpn.model.error;

public interface IConnectionError extends IError {

	int CODE_AUTHENTICATION_FAILED = 1;
	int CODE_CREDENTIALS_NOT_LOADED = 1 << 2;
	int CODE_FREE_SESSION_ENDED = 1 << 1;
}
