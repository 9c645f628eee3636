/*
 * Single-method callback interface through which a BalanceBean is passed to its implementer.
 */
package app.callback.in;

import app.model.BalanceBean;

public interface ReviewCallback {
    void onReview(BalanceBean balance);
}
