/*
 * String encryption contract; both methods declare Exception, so callers must handle failures.
 */
package com.zentetro.vpn.crypt;

import android.support.annotation.NonNull;

public interface ICrypt {

    String encrypt(@NonNull final String value) throws Exception;

    String decrypt(@NonNull final String value) throws Exception;
}
