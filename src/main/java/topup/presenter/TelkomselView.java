package topup.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;

/**
 * Callbacks the inquiry presenter drives: showTooManyRequests for HTTP 429, showInquiry for an
 * accepted inquiry, showError for service failures, plus the profile and content results.
 */
public interface TelkomselView extends BasePresenterViewApi {
    void showTooManyRequests();

    void showInquiry(TransactionInquiryResponse inquiry);

    void showError(String message);

    void showProfile(ProfileCiamResponse profile);

    void showContent(ContentResponse content);
}
