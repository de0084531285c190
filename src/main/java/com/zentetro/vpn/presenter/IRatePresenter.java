/*
 * The three answers a rating prompt offers: rate, later and no.
 */
package com.zentetro.vpn.presenter;

public interface IRatePresenter {

	void rate();

	void later();

	void no();
}
