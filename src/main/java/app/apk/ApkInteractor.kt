package app.apk

import app.auth3.DiscoverRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.model.DetailApkListData

/**
 * Fetches the list of app packages (DiscoverRepository.getDetailApk) for a presenter and reports
 * through the callback as the other interactors do: onLoading(true/false) around the request, then
 * onSuccess with the mapped list (HTTP 200 with status code 0), onFailure with the server's message,
 * or onClientFailure with the thrown error.
 */
class ApkInteractor(private val presenter: BasePresenter, private val callback: BaseInteractorContract.Callback?) {

    private val api: DiscoverRepository = AppApplication.getAppComponent().getDiscoverRepository()

    fun fetchDetailApkList(data: DetailApkListData) {
        presenter.applyDisposable(
            api.getDetailApk()
                .doOnSubscribe { callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    if (it.code() == 200 && it.body()?.status?.code == 0) {
                        callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                    } else {
                        val message = it.body()?.status?.message
                            ?: presenter.getStatusMessage(it.errorBody()?.charStream())?.status?.message
                        callback?.onFailure(data.mapFromResponse(null, false, message ?: "No Error Message")!!)
                    }
                }) {
                    callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                }
        )
    }
}
