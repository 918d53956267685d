/*
 * Loads a room's media messages in pages of MAX_PAGE and hands each page straight to the view. It
 * uses the server use case when online and the SDK file list otherwise. Both paths share page,
 * isLastPage and isLoading, so onGetMedia starts a fetch only when the previous one has ended and
 * pages remain.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.MediaView
import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.usecase.GetRoomFileList
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MediaPresenter(private var view: MediaView.View?) : BasePresenter(), MediaView.Presenter {

    @Inject lateinit var getFileList: GetRoomFileList

    private var page = 1
    private var isLastPage = false
    private var isLoading = false
    /**
     * Held so onDestroy can unsubscribe a pending SDK fetch.
     */
    private var sdkSubscription: Subscription? = null

    companion object {
        /**
         * Serves as both the request size and the short-page threshold: a first page under 60
         * items ends paging.
         */
        private const val MAX_PAGE = 60
    }

    init {
        AppComponent.getComponent().inject(this)
    }

    private fun getFileFromSDK(roomId: Long) {
        // isLoading is cleared by doOnCompleted on success and by the error callback on failure.
        sdkSubscription = PeldavikApi.getInstance()
                .getFileList(listOf(roomId), "media", "", emptyList(), emptyList(), page, MAX_PAGE)
                .doOnNext {
                    // Example: page 1 returns 60 items, so page becomes 2 and the view is told it
                    // is the first page; page 2 returns 60, so page becomes 3 and the flag is
                    // false.
                    isLastPage = it.isEmpty() || it.size < MAX_PAGE && page == 1
                    if (isLastPage) {
                        isLastPage = true
                    } else {
                        isLastPage = false
                        page += 1
                    }
                }
                .doOnCompleted { isLoading = false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view?.onSuccessGetMedia(it, page == 2 || isLastPage && page == 1) },
                    { isLoading = false; view?.onError(defaultError(it)) }
                )
    }

    private fun getFileFromServer(roomId: Long) {
        getFileList.execute(
            object : DisposableObserver<List<PeldavikComment>>() {
                override fun onNext(fileList: List<PeldavikComment>) {
                    isLastPage = fileList.isEmpty() || fileList.size < MAX_PAGE && page == 1
                    if (isLastPage) {
                        isLastPage = true
                    } else {
                        isLastPage = false
                        page += 1
                    }
                    // The first-page flag is read after page has moved, so page 2 means the first
                    // page just loaded; a lone short first page keeps page at 1 with isLastPage
                    // set.
                    view?.onSuccessGetMedia(fileList, page == 2 || isLastPage && page == 1)
                }

                override fun onComplete() {
                    isLoading = false
                }

                override fun onError(e: Throwable) {
                    isLoading = false
                    view?.onError(defaultError(e))
                }
            },
            roomId.toString(),
            GetFileListRoomRequest("", "media", "${MAX_PAGE}", "$page")
        )
    }

    /**
     * Calls made while loading or after the last page are ignored.
     */
    override fun onGetMedia(roomId: Long, isOnline: Boolean) {
        if (!isLastPage && !isLoading) {
            isLoading = true
            if (isOnline) getFileFromServer(roomId) else getFileFromSDK(roomId)
        }
    }

    /**
     * Stops both the use case and any pending SDK fetch.
     */
    override fun onDestroy() {
        getFileList.dispose()
        sdkSubscription?.unsubscribe()
    }
}
