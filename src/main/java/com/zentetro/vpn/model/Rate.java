/*
 * Lists the rating-prompt answers YES, NO and LATER, plus NONE.
 */
package com.zentetro.vpn.model;

public enum Rate {

    NONE,
    YES,
    NO,
    LATER
}
