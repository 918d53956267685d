/*
 * Callbacks for CustomerListPresenter, one per request. The two list callbacks each receive the
 * full envelope, whose data is the customer list for that page.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

public interface CustomerListView extends BasePresenterViewApi {
  void onFavouriteSet(BaseResponse<ResellerCustomerFavouriteResponse> response);
  void onFavouriteCustomersLoaded(BaseResponse<List<ResellerCustomerResponse>> response);
  void onAllCustomersLoaded(BaseResponse<List<ResellerCustomerResponse>> response);
}
