/*
 * Loads a room's link messages page by page and turns each link into a LinkPeldavikComment that
 * carries a scraped preview. onGetLink picks the server use case when online and the SDK file list
 * otherwise. Both paths share page, isLastPage and isLoading, then pass their comments to
 * getPreviewDataUrl. That method resolves every url through getImageUrl and its preview cache and
 * emits a single list, newest first. The presenter also builds previews for one newly added
 * comment and looks up a message by id for the view.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.LinkView
import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.LinkPeldavikComment
import com.peldavik.chat.usecase.GetRoomFileList
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import com.peldavik.sdk.chat.core.data.model.PreviewData
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

class LinkPresenter(private var view: LinkView.View?) : BasePresenter(), LinkView.Presenter {

    /**
     * Filled by the inject call in init, so it is ready before any fetch runs.
     */
    @Inject
    lateinit var getFileList: GetRoomFileList

    /**
     * Next page to request, starting at 1; it advances only when a fetch is not judged to be the
     * last page.
     */
    private var page = 1
    /**
     * Once true, onGetLink stops fetching, and nothing here sets it back.
     */
    private var isLastPage = false
    /**
     * Blocks overlapping fetches; onGetLink sets it and the request's end or failure clears it.
     */
    private var isLoading = false

    // Previews already fetched, reused by url
    private var tempLinkPreviewData = mutableListOf<PreviewData>()

    init {
        AppComponent.getComponent().inject(this)
    }

    /**
     * Compares o2's time to o1's, so sorting puts the latest comment first.
     */
    private val sortAsc = Func2 { o1: LinkPeldavikComment, o2: LinkPeldavikComment -> o2.comment.time.compareTo(o1.comment.time) }

    private fun getFileFromSDK(roomId: Long) {
        // doOnTerminate clears isLoading when the file list ends or fails, before previews finish.
        // The first-page flag in subscribe is read only once the previews arrive.
        PeldavikApi.getInstance()
            .getFileList(listOf(roomId), "link", "", emptyList(), emptyList(), page, 10)
            .doOnNext {
                // On page 1, fewer than 10 items ends paging; on later pages only an empty list
                // does. Example: page 1 returns 10 items, so page becomes 2; page 2 returns 3
                // items, so page becomes 3 and another fetch is still allowed.
                isLastPage = it.isEmpty() || it.size < 10 && page == 1
                if (isLastPage) {
                    isLastPage = true
                } else {
                    isLastPage = false
                    page += 1
                }
            }
            .doOnTerminate { isLoading = false }
            .flatMap { getPreviewDataUrl(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onSuccessGetLink(it, page == 2 || isLastPage && page == 1) },
                {
                    view?.onError(defaultError(it))
                }
            )
    }

    private fun getFileFromServer(roomId: Long) {
        getFileList.execute(
            object : DisposableObserver<List<PeldavikComment>>() {
                override fun onNext(fileList: List<PeldavikComment>) {
                    isLastPage = fileList.isEmpty() || fileList.size < 10 && page == 1
                    if (isLastPage) {
                        isLastPage = true
                    } else {
                        isLastPage = false
                        page += 1
                    }

                    // Taken now, before the previews load and paging moves on
                    val isFirstPage = page == 2 || isLastPage && page == 1
                    // An empty first page skips preview loading and reports an empty list
                    // directly. An empty later page still goes through getPreviewDataUrl, whose
                    // sorted list then comes out empty.
                    if (fileList.isEmpty() && isFirstPage) {
                        view?.onSuccessGetLink(emptyList(), isFirstPage)
                    } else {
                        // Results reach the screen through view?, which onDestroy sets to null, so
                        // late results are dropped.
                        getPreviewDataUrl(fileList).subscribe({
                            view?.onSuccessGetLink(it, isFirstPage)
                        }, {
                            view?.onError(defaultError(it))
                        })
                    }
                }

                override fun onComplete() {
                    isLoading = false
                }

                // Clearing isLoading here as well as in onComplete lets a later onGetLink retry
                // after a failure.
                override fun onError(e: Throwable) {
                    isLoading = false
                    view?.onError(defaultError(e))
                }
            },
            roomId.toString(),
            GetFileListRoomRequest("", "link", "10", "$page")
        )
    }

    /**
     * Only the comment's attached urls are used. A failed scrape still yields an entry with a null
     * preview, so one bad link never drops the rest.
     */
    override fun onAddLinkCommnent(comment: PeldavikComment) {
        Observable.from(comment.urls.map { it })
            .flatMap { url ->
                getImageUrl(comment, url)
                    .onErrorResumeNext { Observable.just(LinkPeldavikComment(comment, url, null)) }
            }
            .toSortedList(sortAsc)
            .subscribe({ view?.onSuccessAddLinkCommnent(it) }, { view?.onError(defaultError(it)) })
    }

    /**
     * With view null, every later callback that goes through view? does nothing.
     */
    override fun onDestroy() {
        getFileList.dispose()
        view = null
    }

    /**
     * Any null result, missing time or deleted message counts as not found.
     */
    override fun onFindNextMessage(roomId: Long, uniqueId: Long) {
        PeldavikApi.getInstance()
            .getNextMessagesById(roomId, 1, uniqueId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null || it.time == null) {
                    view?.onFailedFindMessage()
                } else {
                    if (it.isDeleted) {
                        view?.onFailedFindMessage()
                    } else {
                        // When the returned message is not the one with uniqueId, the search tries
                        // the previous-message lookup once.
                        if (it.id != uniqueId) {
                            onFindPrevMessage(roomId, uniqueId)
                        } else {
                            view?.onSuccessFindMessage(it)
                        }
                    }
                }
            }, {
                Timber.e(it)
                view?.onFailedFindMessage()
            })
    }

    /**
     * Each call fetches at most one page, and only when paging is unfinished and no fetch is
     * running.
     */
    override fun onGetLink(roomId: Long, isOnline: Boolean) {
        if (!isLastPage && !isLoading) {
            isLoading = true
            if (isOnline) getFileFromServer(roomId) else getFileFromSDK(roomId)
        }
    }

    private fun onFindPrevMessage(roomId: Long, uniqueId: Long) {
        PeldavikApi.getInstance()
            .getPreviousMessagesById(roomId, 1, uniqueId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null || it.time == null) {
                    view?.onFailedFindMessage()
                } else {
                    if (it.isDeleted) {
                        view?.onFailedFindMessage()
                    } else {
                        // A mismatch here ends the search with a failure, so at most two lookups
                        // run per search.
                        if (it.id != uniqueId) {
                            view?.onFailedFindMessage()
                        } else {
                            view?.onSuccessFindMessage(it)
                        }
                    }
                }
            }, {
                Timber.e(it)
                view?.onFailedFindMessage()
            })
    }

    private fun getImageUrl(comment: PeldavikComment, url: String): Observable<LinkPeldavikComment> {
        // The lock guards the cache, because previews may be added from another thread while it is
        // read.
        val preview = synchronized(tempLinkPreviewData) {
            tempLinkPreviewData.firstOrNull {
                it.getUrl() == url
            }
        }
        // A cached preview is reused without scraping again; the match is exact against the stored
        // url, which is saved lowercased.
        if (preview != null) {
            return Observable.just(LinkPeldavikComment(comment, url, preview))
        } else {
            return PeldavikUrlScraper.getInstance().generatePreviewData(url)
                .doOnNext {
                    if (it != null) {
                        // Stored lowercased, and the returned entry uses the lowercased url too.
                        it.setUrl(url.lowercase())
                    }
                }
                .map {
                    // Each scraped preview is cached under the lock before the entry is built.
                    synchronized(tempLinkPreviewData) { tempLinkPreviewData.add(it) }
                    LinkPeldavikComment(comment, url.lowercase(), it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Flattens the comments into one entry per url, each with its preview or null. toSortedList
     * waits for every url to finish and then emits a single list.
     */
    private fun getPreviewDataUrl(peldavikCommentList: List<PeldavikComment>): Observable<List<LinkPeldavikComment>> {
        return Observable.just(peldavikCommentList)
            .flatMap { it ->
                Observable.from(it)
                    .flatMap { comment ->
                        // Without attached urls, look for links in the text and the bot payload
                        if (comment.urls.isNotEmpty())
                            // Attached urls take precedence; message text and payload are scanned
                            // only when the comment has none.
                            Observable.from(comment.urls.map { it })
                                .flatMap { url ->
                                    getImageUrl(comment, url)
                                        .onErrorResumeNext { Observable.just(LinkPeldavikComment(comment, url, null)) }
                                }
                        else {
                            val linkMessage = PeldavikTextUtil.extractUrl(comment.message)
                            // extraPayload is read as ChatBotExtraPayload; if that yields null, or
                            // it has no message, no payload links are added.
                            val chatBotPayload = Gson().fromJson(comment.extraPayload, ChatBotExtraPayload::class.java)
                            val linkPayload = chatBotPayload?.message?.let { PeldavikTextUtil.extractUrl(it) } ?: emptyList()
                            // Links from the text and from the payload are combined as they are,
                            // so a url found in both yields two entries.
                            Observable.from((linkMessage + linkPayload))
                                .flatMap { url ->
                                    getImageUrl(comment, url)
                                        .onErrorResumeNext { Observable.just(LinkPeldavikComment(comment, url, null)) }
                                }
                        }
                    }
            }
            .toSortedList(sortAsc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
