package registration;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;

/** What ResellerRegistrationPresenter reports to the reseller onboarding screen. */
public interface ResellerRegistrationView extends BasePresenterViewApi {

    /** The stored reseller application, or null when the user has none. */
    void onCheckRegistrationStatusSuccess(ResellerCheckStatusRegistrationResponse response);
}
