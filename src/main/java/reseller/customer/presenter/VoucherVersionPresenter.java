/*
 * Checks a product's voucher version by product id and tells VoucherVersionView which of two paths
 * applies, with no loading callbacks. A version of 2 selects the special path, and any other
 * version selects the standard one.
 */
package reseller.customer.presenter;

import app.preference.Auth0Preference;

import app.auth3.ProductRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse;

import retrofit2.Response;

public class VoucherVersionPresenter extends BasePresenter {
  private ProductRepository voucherApi;
  private Auth0Preference authStore;
  private VoucherVersionView view;

  public VoucherVersionPresenter(VoucherVersionView view) {
    super();
    this.voucherApi = AppApplication.getAppComponent().getProductRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.view = view;
  }

  /**
   * Transport errors are printed and passed to the view through onFailure.
   */
  public void checkVoucherVersion(String productId) {
    // The access token is read when the call is made, so the check uses whatever token is stored
    // at that moment.
    applyDisposable(voucherApi
        .getNonTelcoProductVersion(productId, authStore.getAccessToken())
        .subscribe(this::handleVoucherVersionResponse, throwable -> {
          throwable.printStackTrace();
          view.onFailure(throwable.getMessage());
        }));
  }

  private void handleVoucherVersionResponse(
      Response<BaseResponse<ProductGameVoucherVersionResponse>> response) throws Exception {
    // Any reply other than a 200 with a body is treated as an error, and its message is parsed
    // from the raw error body.
    if (response.code() == 200 && response.body() != null) {
      // With no data or a nonzero status code, no view callback fires.
      if (response.body().getData() != null && response.body().getStatus().getCode() == 0) {
        // For example, version 2 calls onSpecialVoucher, while version 1 calls onStandardVoucher.
        if (response.body().getData().getVersion() != 2) {
          view.onStandardVoucher();
        } else {
          view.onSpecialVoucher();
        }
      }
    } else {
      view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
    }
  }
}
