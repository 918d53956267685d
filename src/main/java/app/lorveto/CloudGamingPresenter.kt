package app.lorveto

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingGenreCollectionData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData
import id.co.obrolia.model.garviria.featured.CloudGamingFeaturedGameCollectionData
import id.co.obrolia.model.garviria.latest.CloudGamingLatestGameCollectionData
import id.co.obrolia.model.garviria.my_games.CloudGamingMyGameCollectionData
import id.co.obrolia.model.garviria.other.CloudGamingOtherGameCollectionData
import id.co.obrolia.model.content_v3.ContentListData
import app.content.ContentCallback
import app.content.ContentInteractor
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import app.collection.GameInteractor
import app.collection.InteractorCallback

/**
 * Receives results from all three interactors through one set of callbacks. Each request carries a
 * fresh data object, and its runtime type alone decides which section of the view a result,
 * loading change or failure goes to.
 */
class CloudGamingPresenter : BasePresenterImpl<CloudGamingView>(),
    ContentCallback, BookmarkCallback, InteractorCallback {

    private val contentLoader = ContentInteractor(
            callback = this,
            presenter = this)

    private val cloudLoader = GameRemoteInteractor(
            callback = this,
            presenter = this)

    private val collectionLoader = GameInteractor(
            callback = this,
            presenter = this)

    /**
     * State objects of any type not listed here, including null, are ignored and never reach the
     * view.
     */
    override fun onSuccess(successState: Any?) {
        when (successState) {
            is ContentListData -> {
                view?.showContents(successState.contentList.orEmpty())
            }

            is CloudGamingGameplayData -> {
                view?.showGameplay(successState)
            }

            is CloudGamingSubscriptionData -> {
                view?.showSubscription(successState)
            }

            is CloudGamingOtherGameCollectionData -> {
                showOther(successState)
            }

            is CloudGamingGenreCollectionData -> {
                view?.showGenres(successState.genreList.orEmpty())
            }

            is CloudGamingFeaturedGameCollectionData -> {
                showFeatured(successState.gameList)
            }

            is CloudGamingLatestGameCollectionData -> {
                showLatest(successState.gameList)
            }

            is CloudGamingMyGameCollectionData -> {
                showMyGames(successState.gameList)
            }
        }
    }

    /**
     * Forwards the isLoading flag carried by the reported data object to the matching section.
     */
    override fun onLoading(loadingState: Any?) {
        when (loadingState) {
            is ContentListData -> {
                view?.setContentLoading(loadingState.isLoading)
            }

            is CloudGamingGameplayData -> {
                view?.setGameplayLoading(loadingState.isLoading)
            }

            is CloudGamingSubscriptionData -> {
                view?.setSubscriptionLoading(loadingState.isLoading)
            }

            is CloudGamingOtherGameCollectionData -> {
                view?.setOtherLoading(loadingState.isLoading)
            }

            is CloudGamingGenreCollectionData -> {
                view?.setGenreLoading(loadingState.isLoading)
            }

            is CloudGamingFeaturedGameCollectionData -> {
                view?.setFeaturedLoading(loadingState.isLoading)
            }

            is CloudGamingLatestGameCollectionData -> {
                view?.setLatestLoading(loadingState.isLoading)
            }
        }
    }

    /**
     * onFailure and onClientFailure map each type to the same error call, so the view cannot tell
     * the two kinds of failure apart.
     */
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is ContentListData -> {
                view?.showContentError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingGameplayData -> {
                view?.showGameplayError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingSubscriptionData -> {
                view?.showSubscriptionError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingOtherGameCollectionData -> {
                view?.showOtherError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingGenreCollectionData -> {
                view?.showGenresError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingFeaturedGameCollectionData -> {
                view?.showFeaturedError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingLatestGameCollectionData -> {
                view?.showLatestError(failureState.errorMessage.orEmpty())
            }

            is CloudGamingMyGameCollectionData -> {
                view?.showMyGamesError(failureState.errorMessage.orEmpty())
            }
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is ContentListData -> {
                view?.showContentError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingGameplayData -> {
                view?.showGameplayError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingSubscriptionData -> {
                view?.showSubscriptionError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingOtherGameCollectionData -> {
                view?.showOtherError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingGenreCollectionData -> {
                view?.showGenresError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingFeaturedGameCollectionData -> {
                view?.showFeaturedError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingLatestGameCollectionData -> {
                view?.showLatestError(clientFailureState.errorMessage.orEmpty())
            }

            is CloudGamingMyGameCollectionData -> {
                view?.showMyGamesError(clientFailureState.errorMessage.orEmpty())
            }
        }
    }


    fun loadContent() {
        // A new empty data object is made for each call. It comes back in the callbacks, where its
        // type routes the result to showContents.
        val mail = ContentListData()
        contentLoader.getContentList(contentListData = mail, pageName = "cloud_gaming_landing")
    }

    /**
     * The result for this id arrives through onSuccess as CloudGamingGameplayData.
     */
    fun openGameplay(id: String) {
        val mail = CloudGamingGameplayData()
        cloudLoader.fetchGameplay(data = mail, gameId = id)
    }

    fun openSubscription() {
        val mail = CloudGamingSubscriptionData()
        cloudLoader.fetchSubscription(data = mail)
    }

    /**
     * Null and empty lists both show the empty state. Otherwise at most the first five games are
     * shown, even if more came back.
     */
    private fun showMyGames(list: List<CloudGamingGameData>?) {
        if (list.isNullOrEmpty()) {
            view?.showMyGamesEmpty()
        } else {
            view?.showMyGames2(list.take(5))
        }
    }

    private fun showLatest(list: List<CloudGamingGameData>?) {
        if (list.isNullOrEmpty()) {
            view?.showLatestEmpty()
        } else {
            view?.showLatestGames(list)
        }
    }

    private fun showFeatured(list: List<CloudGamingGameData>?) {
        if (list.isNullOrEmpty()) {
            view?.showFeaturedEmpty()
        } else {
            view?.showFeaturedGames(list)
        }
    }

    private fun showOther(data: CloudGamingGameCollectionData) {
        // A null or empty gameList shows the empty state. Otherwise the pagination object,
        // possibly null, is passed on with the games.
        if (data.gameList.isNullOrEmpty()) {
            view?.showOtherEmpty()
        } else {
            view?.showOtherGames(data.gameList.orEmpty(), data.pagination)
        }
    }

    fun loadMyGames() {
        val collection = CloudGamingMyGameCollectionData()
        val request = CloudGamingRequest()
        request.also {
            // Asks for the first page of five. loadLatest and loadFeatured use the same size, and
            // genres take ten.
            it.limit = 5
            it.page = 1
        }

        collectionLoader.loadMyCloudGames(data = collection, request = request)
    }

    fun loadLatest() {
        val collection = CloudGamingLatestGameCollectionData()
        val request = CloudGamingRequest()
        request.also {
            it.limit = 5
            it.page = 1
        }

        collectionLoader.loadLatestCloudGames(data = collection, request = request)
    }

    fun loadFeatured() {
        val collection = CloudGamingFeaturedGameCollectionData()
        val request = CloudGamingRequest()
        request.also {
            it.limit = 5
            it.page = 1
        }

        collectionLoader.loadFeaturedCloudGames(data = collection, request = request)
    }

    fun loadGenres() {
        // Genres are fetched ten at a time, first page only. Further pages are not requested here.
        val collection = CloudGamingGenreCollectionData()
        val request = CloudGamingRequest()
        request.also {
            it.limit = 10
            it.page = 1
        }

        collectionLoader.loadCloudGamingGenres(data = collection, request = request)
    }

    /**
     * page is passed through unchecked, with four games per page. If page 1 is the first page,
     * page 3 covers games 9 to 12.
     */
    fun loadOther(page: Int) {
        val collection = CloudGamingOtherGameCollectionData()
        val request = CloudGamingRequest()
        request.also {
            it.limit = 4
            it.page = page
        }

        collectionLoader.loadOtherCloudGames(data = collection, request = request)
    }

}
