/*
 * Single-method callback interface through which a BeneficiaryBean is passed to its implementer.
 */
package app.callback.in;

import app.model.beneficiary.BeneficiaryBean;

public interface RideFinishedCallback {
    void onrideFinished(BeneficiaryBean beneficiaries);
}
