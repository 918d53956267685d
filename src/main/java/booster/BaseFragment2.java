package booster;

import id.co.obrolia.data.remote.response.content.ContentResponse;

/**
 * The onboarding screen as its content presenter (BoosterAccelerationStatusUseCase) reports to it.
 */
public interface BaseFragment2 {

    void onSuccessGetContent(ContentResponse data);

    void onFailure(String errorDetail);

    void onNetworkFailure(String errorDetail, boolean error500);
}
