/*
 * Callbacks for CustomerTransactionPresenter: the loaded customer and the favourite result as
 * unwrapped data, and the caller's CustomerInfo handed back after the voucher version check.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

public interface CustomerTransactionView extends BasePresenterViewApi {
  void onCustomerLoaded(ResellerCustomerResponse entity);
  void onFavouriteSet(ResellerCustomerFavouriteResponse entity);
  /**
   * Fires for any version other than 2.
   */
  void onStandardVoucherChecked(ResellerCustomerResponse.CustomerInfo info);
  void onSpecialVoucherChecked(ResellerCustomerResponse.CustomerInfo info);
}
