/*
 * Profile validation error codes, each a distinct bit (1, 2, 4, 8, 16), so several can be OR-ed
 * into one value; contains takes a single one of them.
 */
package com.zentetro.vpn.model.error;

public interface IProfileError extends IError {

	int CODE_LOCATION_NOT_SELECTED = 1;
	int CODE_USERNAME_EMPTY = CODE_LOCATION_NOT_SELECTED << 1;
	int CODE_USERNAME_CONTAINS_SPACE = CODE_USERNAME_EMPTY << 1;
	int CODE_PASSWORD_EMPTY = CODE_USERNAME_CONTAINS_SPACE << 1;
	int CODE_PASSWORD_CONTAINS_SPACE = CODE_PASSWORD_EMPTY << 1;

	boolean contains(int code);
}
