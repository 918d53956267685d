package registration;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;

/** What ResellerRegisterDonePresenter reports to the registration-done screen. */
public interface ResellerRegisterDoneView extends BasePresenterViewApi {

    /** The stored reseller application, or null when the user has none. */
    void onRegistrationStatusChecked(ResellerCheckStatusRegistrationResponse response);
}
