/*
 * Fetches version configuration, page content and the top-up footer from the content repository
 * and reports them to a ContentCallback. Each request is built, subscribed and passed to the
 * presenter's applyDisposable in one expression. With a null presenter, the safe call skips that
 * whole argument, so no request is made. Every response goes through the caller-supplied data
 * object's mapFromResponse, so the callback receives that object's type rather than the raw
 * response.
 */
package app.content

import app.auth3.ContentRepository
import app.preference.AppPreference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.model.content_v3.ContentListData
import id.co.obrolia.model.content_v3.version.ContentVersionListData
import id.co.obrolia.model.topup_footer.TopupFooterListData

class ContentInteractor(presenter: BasePresenter?, callback: ContentCallback?) : VersionConfigLoader {

    /**
     * Both dependencies are read from the application component at construction, so that component
     * must exist first.
     */
    private val contentApi: ContentRepository = AppApplication.getAppComponent().getContentRepository()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()
    private var callback: ContentCallback?
    private var presenter: BasePresenter?

    init {
        this.callback = callback
        this.presenter = presenter;
    }

    /**
     * The language is fixed to "id" here, while the other requests use the session's language
     * code. Only an HTTP 200 with status code 0 and a non-empty data list reaches onSuccess. Any
     * other response or error leaves the callback untouched, and errors are only printed.
     */
    override fun getVersionConfiguration(versionContentListData: ContentVersionListData, appStoreName: String, pageKey: String?) {
        presenter?.applyDisposable(contentApi.getContentByPageKey(appStoreName, pageKey, "id")
            .subscribe({
                if (it.code() == 200 && it.body() != null && it.body()?.status != null && it.body()?.status?.code == 0 && it.body()?.data?.data != null && !it.body()?.data?.data!!.isEmpty()) {
                    if (callback != null) callback!!.onSuccess(versionContentListData.mapFromResponse(it.body()!!.data))
                }
            }, { err ->
                err.printStackTrace()
            }))
    }

    fun getContentList(contentListData: ContentListData, pageName: String) {
        // Loading is reported as true on subscribe. It is reported as false inside the success
        // handler and again in doFinally, which runs after success or error.
        presenter?.applyDisposable(contentApi.getContentByPageName(pageName, sessionPreference.languageCode)
            .doOnSubscribe {
                if (callback != null) callback!!.onLoading(contentListData.mapFromResponse(null, true))
            }
            .doFinally {
                if (callback != null) callback!!.onLoading(contentListData.mapFromResponse(null, false))
            }
            .subscribe({
                if (callback != null) callback!!.onLoading(contentListData.mapFromResponse(null, false))
                // This applies the same acceptance rule as the version request. Rejected responses
                // give no onSuccess or onFailure.
                if (it.code() == 200 && it.body() != null && it.body()?.status != null && it.body()?.status?.code == 0 && it.body()?.data != null && ((it.body()?.data?.data != null) && !it.body()?.data?.data!!.isEmpty())) {
                    if (callback != null) callback!!.onSuccess(contentListData.mapFromResponse(it.body()!!.data))
                }
            }, { err ->
                err.printStackTrace()
                // Transport or parsing errors become onClientFailure, carrying the throwable and
                // its message.
                if (callback != null) callback!!.onClientFailure(contentListData.mapFromResponse(errorMessage = err.message, exception = err)!!)
            }))
    }

    fun getTopupFooter(topupFooterListData: TopupFooterListData) {
        presenter?.applyDisposable(contentApi.getFooterContent(sessionPreference.languageCode)
            .subscribe({
                // Unlike the other two requests, a non-200 or empty-body response is reported
                // through onFailure. Its message comes from the status that the presenter parses
                // out of the error body.
                if (it.code() == 200 && it.body() != null) {
                    if (callback != null) callback!!.onSuccess(topupFooterListData.mapFromResponse(it.body()!!.data))
                } else if (callback != null) {
                    // The presenter cannot be null here, because the subscription only exists when
                    // applyDisposable was reached through it.
                    val message = presenter!!.getStatusMessage(it.errorBody()?.charStream())?.status?.message
                    callback!!.onFailure(topupFooterListData.mapFromResponse(null, false, message))
                }
            }, { err ->
                err.printStackTrace()
                if (callback != null) callback!!.onClientFailure(topupFooterListData.mapFromResponse(errorMessage = err.message, exception = err))
            }))
    }
}
