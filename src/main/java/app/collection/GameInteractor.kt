/*
 * Connects a presenter to the game repository. Each public method reads the current access token,
 * and for most the language setting, starts one repository request and reports back through the
 * InteractorCallback. Every request sends onLoading with the flag true when it is subscribed and
 * sends a stopped loading state before it dispatches a result. A response counts as success only
 * when the HTTP check passes, a body is present and the body's status code is 0; otherwise the
 * server's status message or a fallback text goes to onFailure, and errors raised by the stream go
 * to onClientFailure. The caller's data object turns raw responses into what the callback
 * receives, through its mapFromResponse overloads, and each subscription is handed to
 * presenter.applyDisposable.
 */
package app.collection

import app.auth3.GameRepository2
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.data.remote.response.game.platform.GamePlatformCollectionResponse
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.data.remote.request.game.GameDetailRequest
import id.co.obrolia.data.remote.request.game.GameFollowRequest
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGenreCollectionData
import id.co.obrolia.model.garviria.featured.CloudGamingFeaturedGameCollectionData
import id.co.obrolia.model.garviria.latest.CloudGamingLatestGameCollectionData
import id.co.obrolia.model.garviria.my_games.CloudGamingMyGameCollectionData
import id.co.obrolia.model.garviria.other.CloudGamingOtherGameCollectionData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.genre_v3.GenreListData
import id.co.obrolia.model.platform_v3.PlatformListData
import java.net.HttpURLConnection

/**
 * The callback is nullable. When it is null, requests still run, but every notification is dropped
 * by the ?. calls, and each non-2xx branch skips parsing the error body because its guard requires
 * a callback.
 */
class GameInteractor(private var presenter: BasePresenter, private var callback: InteractorCallback?) {

    /**
     * Dependencies are taken from the application component when the object is built, so that
     * component must already be set up before any GameInteractor is created.
     */
    private val api: GameRepository2 = AppApplication.getAppComponent().getGameRepository()
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Fetches the followed games into a GameListData. Success needs three checks in order:
     * isSuccessful (HTTP 200 to 299), a non-null body, and a non-null status with code 0; only
     * then does body.data go to onSuccess. For example, a 200 whose body carries status code 3
     * with message "expired" reaches onFailure with "expired".
     */
    fun loadGameList(data: GameListData) {
        // The token and language are read on every call rather than cached, so a token stored
        // between two calls is used by the second request.
        val accessToken = auth0Preference.accessToken
        val langCode = sessionPreference.languageCode


        // doOnSubscribe sends loading=true before the request emits. doFinally sends loading=false
        // once the stream completes, errors or is disposed, so a cancelled request also reports
        // that loading has stopped.
        presenter.applyDisposable(
            api.getFollowingGames(accessToken, langCode)

                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    // Loading is marked stopped before the result is dispatched, so the callback
                    // already sees loading as off when success or failure arrives; doFinally sends
                    // the same state once more afterwards.
                    this.callback?.onLoading(data.mapFromResponse(null, false))

                    // isSuccessful accepts the whole 2xx range. A 204, for instance, passes this
                    // check but has no body, so it ends in the "No Body Response" branch below.
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            // A status code of 0 inside the body is the application-level success
                            // signal. Any other code, or a missing status, is handled as a failure
                            // even though HTTP succeeded.
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, it.body()?.status?.message
                                            ?: "No Error Message")!!
                                )
                            }
                        } else {
                            // This fallback text reads "No Body Response", while most other
                            // methods here use "No Response Body"; code that matches on the text
                            // must allow for both.
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Body Response")!!)
                        }
                    } else if (this.callback != null) {
                        // For a non-2xx reply, presenter.getStatusMessage turns the error body's
                        // character stream into an object whose status.message is read on the next
                        // line.
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        // When the parsed error has no status message, the fixed fallback text is
                        // sent instead.
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: "No Error Message")!!
                        )
                    }
                }) {
                    // This lambda handles errors raised by the stream itself rather than HTTP
                    // replies; it receives the throwable, which is passed on with its message to
                    // onClientFailure.
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                }
        )
    }

    /**
     * Loads the feed games for a search request. Only the access token is sent, with no language.
     * The HTTP check is stricter than isSuccessful: only an exact 200 counts.
     */
    fun loadGamesInFeed(request: GameSearchRequest, data: GameListData) {
        val accessToken = auth0Preference.accessToken
        presenter.applyDisposable(
            api.getGamesInFeed(request, accessToken)

                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe(
                    {
                        this.callback?.onLoading(data.mapFromResponse(null, false))

                        // Both conditions share one if, so a 200 with a null body, or a 201, falls
                        // into the else-if branch and is treated like an HTTP error.
                        if (it.code() == HttpURLConnection.HTTP_OK && it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                // There is no fallback text here: if the body's status carries no
                                // message, that null message is passed into the failure mapping.
                                this.callback?.onFailure(data.mapFromResponse(null, false, it.body()?.status?.message)!!)
                            }
                        } else if (this.callback != null) {
                            val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                            // The parsed error message is likewise passed without a fallback.
                            this.callback?.onFailure(data.mapFromResponse(null, false, errorMessageBody?.status?.message)!!)
                        }
                    },
                    {
                        it.printStackTrace()
                        this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                    }
                )
        )

    }


    /**
     * Follows a game and reports through a GameData holder. The branches match loadGameList, but
     * the failure and client-failure mappings go to the callback without a non-null assertion.
     */
    fun followGame(request: GameFollowRequest, data: GameData) {
        val accessToken = auth0Preference.accessToken
        val langCode = sessionPreference.languageCode

        // The follow action is carried out by api.getFollowedGameFeed. On success, the body's data
        // is what gets mapped for onSuccess.
        presenter.applyDisposable(
            api.getFollowedGameFeed(request, accessToken, langCode)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    // As in the other methods, the stopped state is sent before success or failure
                    // is dispatched, and doFinally sends it again afterwards.
                    this.callback?.onLoading(data.mapFromResponse(null, false))

                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, it.body()?.status?.message
                                            ?: "No Error Message")
                                )
                            }
                        } else {
                            // A 2xx reply with no body, such as a 204, produces this fixed
                            // message.
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body"))
                        }

                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: "No Error Message")
                        )
                    }


                }) {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                }
        )


    }


    /**
     * Unfollows a game through api.unfollowGame. Branch for branch it mirrors followGame,
     * including its fallback texts and its unasserted failure mappings.
     */
    fun unfollowGame(request: GameFollowRequest, data: GameData) {
        val accessToken = auth0Preference.accessToken
        val langCode = sessionPreference.language
        presenter.applyDisposable(
            api.unfollowGame(request, accessToken, langCode)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    // Loading is marked stopped before the result is dispatched.
                    this.callback?.onLoading(data.mapFromResponse(null, false))

                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, it.body()?.status?.message
                                            ?: "No Error Message")
                                )
                            }
                        } else {
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body"))
                        }
                    } else if (this.callback != null) {
                        // The error body is parsed only when a callback is attached.
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: "No Error Message")
                        )
                    }
                }) {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                }
        )

    }

    /**
     * Loads one game's detail into a GameData holder. There is no doFinally on this chain, so the
     * stopped loading state comes only from the explicit onLoading calls inside the two subscribe
     * lambdas.
     */
    fun loadGameDetail(request: GameDetailRequest, data: GameData) {
        val accessToken = auth0Preference.accessToken
        val langCode = sessionPreference.languageCode

        presenter.applyDisposable(api.getGameDetailInFeed(request, accessToken, langCode)
            .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
            .subscribe({
                // This explicit stop is the only one sent on the response path, since no doFinally
                // follows.
                this.callback?.onLoading(data.mapFromResponse(null, false))

                if (it.isSuccessful) {
                    if (it.body() != null) {
                        if (it.body()?.status != null && it.body()?.status?.code == 0) {
                            this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                        } else {
                            this.callback?.onFailure(data.mapFromResponse(null, false, it.body()?.status?.message ?: "No Error Message")
                            )
                        }
                    } else {
                        this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body"))
                    }
                } else if (this.callback != null) {
                    val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                    // The fallback here includes the HTTP code. For example, a 404 whose error
                    // body yields no status message becomes "404 : No Error Message".
                    this.callback?.onFailure(data.mapFromResponse(null, false, errorMessageBody?.status?.message ?: "${it.code()} : No Error Message")
                    )
                }

            }) {
                it.printStackTrace()
                // Because there is no doFinally, the error path sends the stopped state itself
                // before reporting the client failure.
                this.callback?.onLoading(data.mapFromResponse(null, false))
                this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
            }
        )


    }


    /**
     * Searches games into a GameListData. Like loadGamesInFeed, it accepts only an exact 200 with
     * a body and passes status messages through with no fallback text.
     */
    fun searchGames(request: GameSearchRequest, data: GameListData) {
        val accessToken = auth0Preference.accessToken
        val langCode = sessionPreference.language

        presenter.applyDisposable(
            api.searchGames(request, accessToken, langCode)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    this.callback?.onLoading(data.mapFromResponse(null, false))

                    // A 200 with a null body, or any other 2xx code, is handled here like an HTTP
                    // error.
                    if (it.code() == HttpURLConnection.HTTP_OK && it.body() != null) {
                        if (it.body()?.status != null && it.body()?.status?.code == 0) {
                            this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                        } else {
                            this.callback?.onFailure(data.mapFromResponse(null, false, it.body()?.status?.message)!!)
                        }
                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(data.mapFromResponse(null, false, errorMessageBody?.status?.message)!!)
                    }
                }, {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                })
        )

    }

    // Load game genres
    fun loadGameGenres(data: GenreListData) {
        // The when branches are tested in order. A null body is caught first, then a status code
        // of 0 means success. Because body()?.status?.code is null when the status is missing,
        // that comparison is false and a missing status falls to the else branch with "No Error
        // Message".
        val authorization = auth0Preference.accessToken
        val langCode = sessionPreference.language

        presenter.applyDisposable(
            api.getGameGenres(authorization, langCode)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    this.callback?.onLoading(data.mapFromResponse(null, false)) // stop loading
                    if (it.isSuccessful) {
                        when {
                            it.body() == null -> this.callback?.onFailure(
                                data.mapFromResponse(null, false, "No Response Body")!!
                            )
                            // Only a status code that equals 0 reaches onSuccess.
                            it.body()?.status?.code == 0 -> this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            else -> this.callback?.onFailure(
                                data.mapFromResponse(null, false, it.body()?.status?.message
                                        ?: "No Error Message")!!
                            )
                        }
                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: it.code().toString())!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                })
        )
    }

    // Load game platforms
    fun loadGamePlatforms(data: PlatformListData) {
        // Loads the game platforms into a PlatformListData, using the same ordered when checks and
        // the same HTTP-code fallback as loadGameGenres.
        val authorization = auth0Preference.accessToken
        val langCode = sessionPreference.languageCode

        presenter.applyDisposable(
            api.getGamePlatforms(authorization, langCode)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null as GamePlatformCollectionResponse?, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null as GamePlatformCollectionResponse?, false)) }
                .subscribe({
                    // The cast gives the null argument the static type
                    // GamePlatformCollectionResponse?, so the compiler can pick which
                    // mapFromResponse overload to call. The same cast appears on each non-success
                    // mapping in this method.
                    this.callback?.onLoading(data.mapFromResponse(null as GamePlatformCollectionResponse?, false)) // stop loading

                    if (it.isSuccessful) {
                        when {
                            it.body() == null -> {
                                // The failure mappings in this method pass null as the second
                                // argument, where the other methods pass false.
                                this.callback?.onFailure(
                                    data.mapFromResponse(null as GamePlatformCollectionResponse?, null, "No Response Body")!!
                                )
                            }
                            // The success mapping receives body.data uncast, and its own type
                            // selects the overload.
                            it.body()?.status?.code == 0 -> {
                                this.callback?.onSuccess(
                                    data.mapFromResponse(
                                        it.body()?.data
                                    )
                                )
                            }
                            else -> {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null as GamePlatformCollectionResponse?, null, it.body()?.status?.message
                                            ?: "No Error Message")!!
                                )
                            }
                        }
                    } else if (this.callback != null) {
                        // The error body is parsed only when a callback is attached. When no
                        // message results, the HTTP code text is used instead.
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null as GamePlatformCollectionResponse?, null, errorMessageBody?.status?.message
                                    ?: it.code().toString())!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    // Client failures also use the typed null and a null second argument.
                    this.callback?.onClientFailure(data.mapFromResponse(null as GamePlatformCollectionResponse?, null, it.message, it)!!)
                })
        )
    }

    /**
     * CLOUD GAMING
     * */


    fun loadCloudGamingGenres(data: CloudGamingGenreCollectionData, request: CloudGamingRequest) {
        // Loads the cloud gaming genres for a CloudGamingRequest. Only the access token is sent,
        // and only an exact 200 with a body is treated as a response to check for status code 0.
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingGenres(accessToken, request)

                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe(
                    {
                        // The stopped state is sent before the result is dispatched, and doFinally
                        // sends it again when the stream ends.
                        this.callback?.onLoading(data.mapFromResponse(null, false))

                        if (it.code() == HttpURLConnection.HTTP_OK && it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(data.mapFromResponse(null, false, it.body()?.status?.message) ?: "")
                            }

                        } else if (this.callback != null) {
                            // The message parsed from the error body is passed on with no fallback
                            // text.
                            val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                            this.callback?.onFailure(data.mapFromResponse(null, false, errorMessageBody?.status?.message) ?: "")
                        }

                    }, {
                        it.printStackTrace()
                        this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it) ?: "")
                    }
                )
        )
    }


    /**
     * Loads the related cloud games. It uses isSuccessful and an ordered when, so a 2xx reply with
     * no body gives "No Body Response" and a missing status gives "No Error Message".
     */
    fun loadCloudGames(data: CloudGamingGameCollectionData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingRelatedGames(accessToken, request)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({ response ->
                    this.callback?.onLoading(data.mapFromResponse(null, false)) // stop loading

                    if (response.isSuccessful) {
                        when {
                            response.body() == null -> {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, "No Body Response")!!
                                )
                            }
                            // A status code of 0 is required for success, the same rule as in
                            // every other method.
                            response.body()?.status?.code == 0 -> {
                                this.callback?.onSuccess(
                                    data.mapFromResponse(
                                        response.body()?.data
                                    )
                                )
                            }
                            else -> {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, response.body()?.status?.message
                                            ?: "No Error Message")!!
                                )
                            }
                        }
                    } else if (this.callback != null) {
                        // The error body is parsed only when a callback is attached; otherwise the
                        // failure is not reported.
                        val errorMessageBody = presenter.getStatusMessage(response.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: "No Error Message")!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                })
        )

    }

    /**
     * Loads the other cloud games through getCloudGamingTopPlayedGames with "false" as the third
     * argument. loadFeaturedCloudGames calls the same repository method with "true", and the two
     * also differ in the data holder they fill.
     */
    fun loadOtherCloudGames(data: CloudGamingOtherGameCollectionData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingTopPlayedGames(accessToken, request, "false")
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    this.callback?.onLoading(data.mapFromResponse(null, false)) // stop loading

                    // An exact 200 with a body is required before the body's status code is
                    // checked.
                    if (it.code() == HttpURLConnection.HTTP_OK && it.body() != null) {
                        if (it.body()?.status != null && it.body()?.status?.code == 0) {
                            this.callback?.onSuccess(
                                data.mapFromResponse(
                                    it.body()?.data
                                )
                            )
                        } else {
                            // The body's status message goes out as is, with no fallback text.
                            this.callback?.onFailure(
                                data.mapFromResponse(null, false, it.body()?.status?.message)
                            )
                        }
                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message)
                        )
                    }
                }, {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                })
        )
    }

    /**
     * Loads the featured cloud games: the same endpoint as loadOtherCloudGames, but with "true" as
     * the third argument and a featured-collection holder.
     */
    fun loadFeaturedCloudGames(data: CloudGamingFeaturedGameCollectionData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingTopPlayedGames(accessToken, request, "true")
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({

                    this.callback?.onLoading(data.mapFromResponse(null, false)) // stop loading

                    // The checks match loadOtherCloudGames: an exact 200 with a body, then a
                    // status code of 0.
                    if (it.code() == HttpURLConnection.HTTP_OK && it.body() != null) {
                        if (it.body()?.status != null && it.body()?.status?.code == 0) {
                            this.callback?.onSuccess(
                                data.mapFromResponse(
                                    it.body()?.data
                                )
                            )
                        } else {
                            this.callback?.onFailure(
                                data.mapFromResponse(null, false, it.body()?.status?.message)
                            )
                        }
                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message) ?: ""
                        )
                    }

                }, {
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                })
        )
    }

    /**
     * Loads the user's cloud games. This method checks for an exact 200 first and the body second,
     * so a 200 with no body gives "No Response Body" here, whereas loadGamesInFeed sends that case
     * into the error-body branch.
     */
    fun loadMyCloudGames(data: CloudGamingMyGameCollectionData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingMyGames(accessToken, request)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    this.callback?.onLoading(data.mapFromResponse(null, false))

                    if (it.code() == HttpURLConnection.HTTP_OK) {
                        if (it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(data.mapFromResponse(null, false, it.body()?.status?.message))
                            }
                        } else {
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body"))
                        }
                    } else if (this.callback != null) {
                        // Any code other than 200, including other 2xx codes, is parsed here as an
                        // error body.
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(data.mapFromResponse(null, false, errorMessageBody?.status?.message))
                    }
                }, {
                    // The error path sends the stopped state before the stack trace and the client
                    // failure, and doFinally then sends it once more.
                    this.callback?.onLoading(data.mapFromResponse(null, false))
                    it.printStackTrace()
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                })
        )
    }


    /**
     * Loads the latest cloud games, with the same 200-then-body order as loadMyCloudGames.
     */
    fun loadLatestCloudGames(data: CloudGamingLatestGameCollectionData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingLatestGames(accessToken, request)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({

                    this.callback?.onLoading(data.mapFromResponse(null, false)) // stop loading

                    if (it.code() == HttpURLConnection.HTTP_OK) {
                        if (it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(
                                    data.mapFromResponse(
                                        it.body()?.data
                                    )
                                )
                            } else {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, it.body()?.status?.message) ?: ""
                                )
                            }
                        } else {
                            // A 200 reply with no body produces this fixed message.
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body"))
                        }
                    } else if (this.callback != null) {
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message)
                        )
                    }

                }, {
                    it.printStackTrace()
                    // Here the stopped state is sent after the stack trace is printed and before
                    // the client failure is reported. doFinally still sends it again.
                    this.callback?.onLoading(data.mapFromResponse(null, false))
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it))
                })
        )
    }

    /**
     * Loads one cloud game's detail into a CloudGamingGameData. It uses isSuccessful and the
     * fallback texts "No Error Message" and "No Response Body"; failure results go through the
     * non-null assertion, as in loadGameList.
     */
    fun loadCloudGameDetail(data: CloudGamingGameData, request: CloudGamingRequest) {
        val accessToken = auth0Preference.accessToken

        presenter.applyDisposable(
            api.getCloudGamingDetail(accessToken, request)
                .doOnSubscribe { this.callback?.onLoading(data.mapFromResponse(null, true)) }
                .doFinally { this.callback?.onLoading(data.mapFromResponse(null, false)) }
                .subscribe({
                    // Loading is marked stopped before the checks, so every branch below runs with
                    // loading already off.
                    this.callback?.onLoading(data.mapFromResponse(null, false))
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            if (it.body()?.status != null && it.body()?.status?.code == 0) {
                                this.callback?.onSuccess(data.mapFromResponse(it.body()?.data))
                            } else {
                                this.callback?.onFailure(
                                    data.mapFromResponse(null, false, it.body()?.status?.message
                                            ?: "No Error Message")!!
                                )
                            }
                        } else {
                            this.callback?.onFailure(data.mapFromResponse(null, false, "No Response Body")!!)
                        }
                    } else if (this.callback != null) {
                        // The error body is parsed only when a callback is attached. When no
                        // status message is found, the fixed text is used.
                        val errorMessageBody = presenter.getStatusMessage(it.errorBody()?.charStream())
                        this.callback?.onFailure(
                            data.mapFromResponse(null, false, errorMessageBody?.status?.message
                                    ?: "No Error Message")!!
                        )
                    }
                }, {
                    it.printStackTrace()
                    // The error path sends the stopped state before onClientFailure, in addition
                    // to the one from doFinally.
                    this.callback?.onLoading(data.mapFromResponse(null, false))
                    this.callback?.onClientFailure(data.mapFromResponse(null, false, it.message, it)!!)
                })
        )

    }
}
