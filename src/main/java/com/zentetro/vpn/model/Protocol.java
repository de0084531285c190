/*
 * Lists the two transport protocols for a VPN connection: UDP and TCP.
 */
package com.zentetro.vpn.model;

public enum Protocol {

    UDP,
    TCP
}
