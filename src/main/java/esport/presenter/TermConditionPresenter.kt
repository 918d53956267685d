/*
 * Loads the terms-and-conditions page for the view. The repository and preference come from the
 * application component when the presenter is built. A load reads the language code, requests the
 * page by name, and routes the response or error to the view. The subscription goes through
 * applyDisposable.
 */
package esport.presenter

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.content.ContentResponse
import app.preference.AppPreference
import app.auth3.ContentRepository
import retrofit2.Response

class TermConditionPresenter(private val view: TermConditionView) : BasePresenter() {

    private val contentUseCase: ContentRepository = AppApplication.getAppComponent().getContentRepository()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    fun loadTermCondition() {
        // Read on each load, so a language change applies on the next call.
        val languageCode = sessionPreference.languageCode
        // Subscribes with a success handler and an error handler
        applyDisposable(contentUseCase.getContentByPageName("TermCondition_page", languageCode)
            .subscribe(
                { response -> this.handleContentResponse(response) },
                { error -> this.handleContentError(error) }))
    }

    private fun handleContentResponse(response: Response<BaseResponse<ContentResponse>>) {
        // Only HTTP 200 with a body is shown; another code, or 200 with no body, passes the
        // message to onFailure.
        if (response.code() == 200 && response.body() != null) {
            view.showContent(response.body()!!.data)
        } else {
            view.onFailure(response.message())
        }
    }

    private fun handleContentError(error: Throwable) {
        // Errors from the stream come here; the message, possibly null, goes to onNetworkFailure
        // with false.
        error.printStackTrace()
        view.onNetworkFailure(error.message, false)
    }
}
