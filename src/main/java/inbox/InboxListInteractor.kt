package inbox

import app.auth3.InboxApi
import app.preference.Auth0Preference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.inbox.InboxListData
import retrofit2.Response
import org.reactivestreams.Subscription

/**
 * Loads the inbox and reports loading, success and failure to an optional callback. A null
 * callback turns every report into a no-op.
 */
class InboxListInteractor(
    private val presenter: BasePresenter,
    private val callback: InboxCallback?
) {
    private val repository: InboxApi =
        AppApplication.getAppComponent().getInboxApi()

    private val authPreference: Auth0Preference =
        AppApplication.getAppComponent().getAuth0Preference()

    /**
     * Asks for page 1 with 10 items, using the stored access token. The presenter takes the
     * subscription through applyDisposable.
     */
    fun loadInbox(data: InboxListData) {
        presenter.applyDisposable(
            repository.getInbox(authPreference.accessToken, 10, 1)
                .doOnSubscribe { onRequestStarted(data, it) }
                .doFinally { onRequestFinished(data) }
                .subscribe(
                    { response -> handleResponse(data, response) },
                    { error -> handleError(data, error) }
                )
        )
    }



    /**
     * Reached on transport or parsing failure. It is reported as a client failure carrying both
     * the message and the throwable.
     */
    private fun handleError(
        data: InboxListData,
        error: Throwable
    ) {
        error.printStackTrace()
        callback?.onClientFailure(
            data.mapFromResponse(
                errorMessage = error.message,
                exception = error
            )
        )
    }


    private fun handleResponse(
        data: InboxListData,
        response: Response<*>
    ) {
        // Loading is cleared first so the view never keeps its spinner, whichever branch follows.
        callback?.onLoading(
           data.mapFromResponse(null, false)
        )

        // Success needs HTTP 200, a non-null body and status code 0. Any other status code is
        // reported with its status message.
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null &&
                (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                callback?.onSuccess(
                    data = data.mapFromResponse(
                        response = (response.body() as? BaseResponse<*>)?.data as? InboxResponse
                    )
                )
            } else {
                callback?.onFailure(
                    data.mapFromResponse(
                        errorMessage = (response.body() as? BaseResponse<*>)?.status?.message
                    )
                )
            }
        } else {
            // For a non-200 response the message comes from the error body. responseBody may be
            // null, so the message passed on may be null.
            val responseBody =  presenter.getStatusMessage(response.errorBody()?.charStream())
            callback?.onFailure(
                data.mapFromResponse(null, false, responseBody?.status?.message)
            )
        }
    }

    private fun onRequestFinished(
        data: InboxListData
    ) {
        callback?.onLoading(
            data.mapFromResponse(null, false)
        )
    }

    private fun onRequestStarted(
        data: InboxListData,
        it: Subscription?
    ) {
        callback?.onLoading(
            data.mapFromResponse(null, true)
        )
    }
}
