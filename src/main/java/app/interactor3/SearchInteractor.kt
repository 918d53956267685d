/*
 * Runs global searches for games, products, suggestions, tournaments, videos and articles through
 * the shared search API and reports each outcome to one callback. Every public method takes the
 * same path: it builds the API call, hands the subscription to the presenter's applyDisposable,
 * turns subscribe and finish into loading updates, and sorts the reply into success, server
 * failure or client failure. The caller's list-data object shapes every callback payload through
 * mapFromResponse, so the callback never sees raw responses. Video and article results are also
 * stamped with the stored language code before mapping.
 */
package app.interactor3

import app.auth3.SearchApi
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.article.search.ArticleSearchRequest
import id.co.obrolia.data.remote.request.product.search.SearchProductRequest
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.data.remote.request.tournament.search.TournamentSearchRequest
import id.co.obrolia.data.remote.request.video.search.VideoSearchRequest
import id.co.obrolia.model.search_global.SearchArticleListData
import id.co.obrolia.model.search_global.SearchGameListData
import id.co.obrolia.model.search_global.SearchProductListData
import id.co.obrolia.model.search_global.SearchSuggestedListData
import id.co.obrolia.model.search_global.SearchTournamentListData
import id.co.obrolia.model.search_global.SearchVideoListData

/**
 * Both collaborators are nullable. With no presenter a search method does nothing, because Kotlin
 * skips evaluating the argument of presenter?.applyDisposable, so no API call is even built. With
 * no callback the request still runs but its results go nowhere.
 */
class SearchInteractor(private var presenter: BasePresenter?, private var callback: GameInfoCallback?) {
    /**
     * Resolved once from the application component when the interactor is built, so every search
     * reuses this one reference.
     */
    private val searchApi: SearchApi = AppApplication.getAppComponent().getSearchApi()
    /**
     * Read only by the video and article searches, which copy its languageCode onto the returned
     * data.
     */
    private val session = AppApplication.getAppComponent().getAppPreference()
    private val settings = AppApplication.getAppComponent().getAppPreference()

    /**
     * Nothing is returned; results arrive only as callback events. On subscribe the callback gets
     * loading true. Then it gets either loading false followed by onSuccess or onFailure, or
     * onClientFailure alone. Last, doFinally sends loading false again.
     */
    fun searchGames(data: SearchGameListData, request: SearchRequest) {
        presenter?.applyDisposable(
            searchApi.searchGames(request)
                .doOnSubscribe {
                    // The third mapFromResponse argument is true only here, on subscription,
                    // before the reply arrives; every other loading update in these methods passes
                    // false.
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    // In RxJava, doFinally runs after the subscriber's success or error handler
                    // has returned, or on disposal. A disposed search therefore still gets a
                    // closing loading-false update with no result event.
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    // Only HTTP 200 with a body counts as a reply to inspect. Any other status,
                    // such as 404 or 201, drops to the error-body branch below.
                    if (response.code() == 200 && response.body() != null) {
                        // The server's own status object decides success, and code 0 is success. A
                        // body with status code 3 and a message goes to onFailure with that
                        // message. A body with no status at all also goes to onFailure, with a
                        // null message.
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data,
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        // The message comes from the presenter parsing the raw error body stream.
                        // presenter is private and never reassigned in this class, and this
                        // handler exists only if presenter was non-null when the chain was built,
                        // so the !! rests on that.
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    // Errors raised by the call itself land here, with no loading-false update
                    // first. The exception's message and the throwable are both passed on, and the
                    // stack trace is printed to standard error.
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }

    /**
     * Same event sequence as searchGames, against the product endpoint with a
     * SearchProductRequest; SearchProductListData shapes the payloads.
     */
    fun searchProducts(data: SearchProductListData, request: SearchProductRequest) {
        presenter?.applyDisposable(
            searchApi.searchProducts(request)
                .doOnSubscribe {
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data,
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }

    /**
     * Takes the same SearchRequest type as searchGames but calls the suggestion endpoint, so one
     * request object can serve both searches.
     */
    fun searchSuggested(data: SearchSuggestedListData, request: SearchRequest) {
        presenter?.applyDisposable(
            searchApi.searchSuggested(request)
                .doOnSubscribe {
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data,
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }

    /**
     * Tournament search, handled exactly like searchGames apart from the endpoint, the request
     * type and the list-data class.
     */
    fun searchTournaments(data: SearchTournamentListData, request: TournamentSearchRequest) {
        presenter?.applyDisposable(
            searchApi.searchTournaments(request)
                .doOnSubscribe {
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data,
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }

    /**
     * Unlike the game, product, suggestion and tournament searches, this one writes the current
     * language onto the returned data before mapping it.
     */
    fun searchVideos(data: SearchVideoListData, request: VideoSearchRequest) {
        presenter?.applyDisposable(
            searchApi.searchVideos(request)
                .doOnSubscribe {
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            // also sets locale on the response data object and passes that same
                            // object on. If data is null, nothing is set and null reaches
                            // mapFromResponse. The language code is read from session when the
                            // reply arrives, not when the search started.
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data?.also { it.locale = session.languageCode },
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }

    /**
     * Article search; mirrors searchVideos, including the locale stamp, but calls the API's
     * searchArticle method.
     */
    fun searchArticles(data: SearchArticleListData, request: ArticleSearchRequest) {
        presenter?.applyDisposable(
            searchApi.searchArticle(request)
                .doOnSubscribe {
                    callback?.onLoading(data.mapFromResponse(null, null, true))
                }
                .doFinally {
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                }
                .subscribe({ response ->
                    callback?.onLoading(data.mapFromResponse(null, null, false))
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.status != null && response.body()?.status?.code == 0) {
                            // As in searchVideos, the locale is written onto the article data
                            // itself, so mapFromResponse receives it already set.
                            callback?.onSuccess(
                                data.mapFromResponse(
                                    response.body()?.data?.also { it.locale = session.languageCode },
                                    response.body()?.meta?.pagination
                                )
                            )
                        } else {
                            callback?.onFailure(
                                data.mapFromResponse(null, null, false, response.body()?.status?.message)!!
                            )
                        }
                    } else {
                        callback?.onFailure(
                            data.mapFromResponse(
                                errorMessage = presenter!!.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                            )!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(
                        data.mapFromResponse(null, null, false, it.message, it)!!
                    )
                })
        )
    }
}
