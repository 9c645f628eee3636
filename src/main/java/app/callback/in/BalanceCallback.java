/*
 * Single-method callback interface through which a BalanceResponse is passed to its implementer.
 */
package app.callback.in;

import app.model.beneficiary.BalanceResponse;

public interface BalanceCallback {

    void onBal(BalanceResponse balance);
}
