/*
 * Callbacks for CustomerInfoPresenter. onLinkComplete carries no result because the presenter
 * fires it after both success and error of the link request.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddResponse;

public interface CustomerInfoView extends BasePresenterViewApi {
  void onInfoAdded(ResellerCustomerInfoAddResponse entity);
  void onCustomerCreated(ResellerCustomerCreateResponse entity);
  void onLinkComplete();
}
