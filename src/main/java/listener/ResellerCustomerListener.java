package listener;

import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

/** The reseller's customer list rows' taps (ResellerCustomerAdapter to ResellerCustomerSearchActivity). */
public interface ResellerCustomerListener {

    void onCustomerClicked(ResellerCustomerModel customerModel);

    void onFavouriteRequested(ResellerCustomerModel customerModel);
}
