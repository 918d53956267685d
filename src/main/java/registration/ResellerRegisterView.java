package registration;

import id.co.obrolia.data.remote.response.profile.ProfileResponse;
import id.co.obrolia.data.remote.response.reseller.register.ResellerRegistrationResponse;

/** What ResellerRegisterPresenter reports to the reseller registration screen. */
public interface ResellerRegisterView {

    void onProfileUpdated(ProfileResponse response);

    void onRegistrationSuccess(ResellerRegistrationResponse response);

    void onRegistrationError(String message);
}
