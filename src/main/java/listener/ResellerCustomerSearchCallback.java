package listener;

import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

/** A customer picked from the search results (ResellerAddExistingCustomerAdapter to ResellerCustomerUpdateFragment). */
public interface ResellerCustomerSearchCallback {

    void onCustomerClicked(ResellerCustomerModel customer);
}
