package listener;

import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

/** The reseller's customer screens' callbacks to their host (ResellerCustomerSaveActivity). */
public interface ResellerCustomerCallback {

    void onCustomerChosen(ResellerCustomerModel customerModel);

    void onCustomerNameEntered(String customerName);

    void finishWithResult();
}
