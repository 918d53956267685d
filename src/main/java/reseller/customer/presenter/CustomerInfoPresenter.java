/*
 * Sends three authenticated writes through the reseller repository: adding customer info, creating
 * a customer, and linking a transaction to a customer. This presenter never calls onLoading(true);
 * each request only calls onLoading(false) in doFinally. Add and create succeed on HTTP 201 with
 * envelope status 0 and pass the unwrapped data to CustomerInfoView. Linking does not read the
 * reply.
 */
package reseller.customer.presenter;

import app.preference.Auth0Preference;

import app.auth3.ResellerRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddResponse;

import retrofit2.Response;

public class CustomerInfoPresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private CustomerInfoView view;

  public CustomerInfoPresenter(CustomerInfoView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.view = view;
  }

  /**
   * The request body is passed unchanged, and the response handler expects HTTP 201.
   */
  public void addCustomerInfo(ResellerCustomerInfoAddRequest body) {
    applyDisposable(resellerApi.addCustomerInfo(authStore.getAccessToken(), body)
        .doFinally(this::onInfoAddDone)
        .subscribe(this::handleInfoAddResponse, this::onInfoAddError));
  }

  public void createCustomer(ResellerCustomerCreateRequest body) {
    applyDisposable(resellerApi.createCustomer(authStore.getAccessToken(), body)
        .doFinally(this::onCreateDone)
        .subscribe(this::handleCreateResponse, this::onCreateError));
  }

  /**
   * Success and transport error both end in onLinkComplete, so that callback signals only that the
   * request has finished.
   */
  public void linkTransactionCustomer(String transactionId, String customerId) {
    applyDisposable(resellerApi.updateTransactionHistory(authStore.getAccessToken(), transactionId, customerId)
        .doFinally(this::onLinkDone)
        .subscribe(this::onLinkSuccess, this::onLinkError));
  }

  private void handleInfoAddResponse(Response<BaseResponse<ResellerCustomerInfoAddResponse>> response)
      throws Exception {
    // Creation endpoints answer 201; a 200 reply here is reported as a failure with the HTTP
    // message.
    if (response.code() != 201 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onInfoAdded(response.body().getData());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void handleCreateResponse(Response<BaseResponse<ResellerCustomerCreateResponse>> response)
      throws Exception {
    // Same rule as the info add: HTTP 201 with a body, then status 0, before onCustomerCreated
    // receives the data.
    if (response.code() != 201 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onCustomerCreated(response.body().getData());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void onInfoAddError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void onInfoAddDone() throws Exception {
    view.onLoading(false);
  }

  private void onCreateError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void onCreateDone() throws Exception {
    view.onLoading(false);
  }

  private void onLinkDone() throws Exception {
    view.onLoading(false);
  }

  /**
   * The response is not inspected: any HTTP code, including an error code, leads to
   * onLinkComplete.
   */
  private void onLinkSuccess(Response<?> response)
      throws Exception {
    view.onLinkComplete();
  }

  /**
   * The throwable is dropped, and no failure callback fires for the link request.
   */
  private void onLinkError(Throwable t) throws Exception {
    view.onLinkComplete();
  }
}
