/*
 * Callbacks through which CustomerDetailPresenter delivers results: unwrapped payloads for the
 * customer, the favourite update and the transaction list, and the caller's own CustomerInfo back
 * from the voucher version check.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;

import java.util.List;

public interface CustomerDetailView extends BasePresenterViewApi {
  void onCustomerLoaded(ResellerCustomerResponse entity);
  void onFavouriteSet(ResellerCustomerFavouriteResponse entity);
  void onTransactionsLoaded(List<ResellerCustomerTransactionResponse> entities);
  /**
   * Fires when the product version is anything other than 2.
   */
  void onStandardVoucherChecked(ResellerCustomerResponse.CustomerInfo info);
  void onSpecialVoucherChecked(ResellerCustomerResponse.CustomerInfo info);
}
