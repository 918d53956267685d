/*
 * Declares fetching a social-media authentication callback as an observable use case that takes a
 * request and produces callback data.
 */
package authentication.usecase

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.callback.SocialMediaAuthCallbackFetchingRequest

interface SocialMediaAuthCallbackFetchingUseCase :
    ParamObservableUseCase<SocialMediaAuthCallbackFetchingRequest, SocialMediaAuthCallbackData> {
    /**
     * Only delegates to the inherited cancel.
     */
    override fun cancel() {
        super.cancel()
    }
}
