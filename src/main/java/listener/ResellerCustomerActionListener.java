package listener;

import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

/** The sectioned customer list's taps (ResellerCustomerSectionAdapter to ResellerCustomerFragment). */
public interface ResellerCustomerActionListener {

    void onDetailClicked(ResellerCustomerModel selectedCustomer);

    void onFavouriteRequested(ResellerCustomerModel customer);
}
