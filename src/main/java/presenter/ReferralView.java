package presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.referral.MyReferralResponse;
import id.co.obrolia.data.remote.response.referral.ReferralGenerateResponse;

/** What ReferralPresenter reports to the referral screen (ReferralActivity). */
public interface ReferralView extends BasePresenterViewApi {
    void showContent(ContentResponse response);

    void showMyReferral(MyReferralResponse response);

    void showReferralCode(ReferralGenerateResponse response);
}
