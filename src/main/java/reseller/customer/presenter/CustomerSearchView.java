/*
 * Single callback for CustomerSearchPresenter, receiving the search envelope only after its status
 * code has been checked to be 0.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

public interface CustomerSearchView extends BasePresenterViewApi {
  void onSearchResultsLoaded(BaseResponse<List<ResellerCustomerResponse>> response);
}
