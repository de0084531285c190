/*
 * Reports traffic as a used amount and a limit, both longs.
 */
package com.zentetro.vpn.model;

public interface ITraffic {

	long used();

	long limit();
}
