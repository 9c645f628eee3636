package app.callback.in;

import app.model.beneficiary.BeneficiaryBean;

public interface RideFinishedCallback {
    /**
     * The argument is a BeneficiaryBean, whatever its parameter name suggests.
     */
    void onrideFinished(BeneficiaryBean balance);
}
