/*
 * Runs matchmaking network requests (approving a teammate, searching teammates) with the stored
 * access token and reports each outcome to an optional callback. Each request subscribes to a
 * repository stream and turns the response or error into callback events through the data object's
 * mapFromResponse. The subscription is then handed to the presenter. When callback is null, the
 * safe calls skip every report.
 */
package matchmaking.interactor

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.matchmaking.FindTeammateCollectionRequest
import id.co.obrolia.model.matchmaking.MatchmakingApproveData
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateCollectionData
import app.preference.Auth0Preference
import app.auth3.MatchmakingRepository

class MatchmakingInteractor(private var presenter: BasePresenter, private var callback: MatchmakingCallback?) {

    /**
     * Both dependencies are fetched once, at construction, from the application component.
     */
    private val matchmakingApi : MatchmakingRepository = AppApplication.getAppComponent().getMatchmakingRepository()
    private val auth0Preference : Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    /**
     * Loading is reported true on subscribe and false in doFinally, which runs after both success
     * and error.
     */
    fun approve(dgIdTo : String, data: MatchmakingApproveData){
        val token = auth0Preference.accessToken
        // The token is read on each call, so every request uses whatever token is stored at that
        // moment.
        val subscribe = matchmakingApi.approveTeammate(dgIdTo, token)
            .doOnSubscribe { callback?.onLoading(data.mapFromResponse(null, true)) }
            .doFinally { callback?.onLoading(data.mapFromResponse(null, false)) }
            .subscribe({ rs ->
                callback?.onLoading(data.mapFromResponse(null, false))
                // Only HTTP 200 with a body counts as a reply; any other response is reported as a
                // failure whose message is parsed from the error body.
                if (rs.code() == 200 && rs.body() != null){
                    // A body status code of 0 means success; a missing status or any other code
                    // goes to onFailure.
                    if (rs.body()?.status != null && rs.body()?.status?.code == 0){
                        callback?.onSuccess(data.mapFromResponse(rs.body()?.data))
                    }else{
                        // The literal fallback is used when mapFromResponse returns null.
                        callback?.onFailure(data.mapFromResponse(null, false, rs.body()?.status?.message) ?: "No Error Message")
                    }
                }else{
                    // Error details come from the parsed error body
                    callback?.onFailure(data.mapFromResponse(errorMessage = presenter.getStatusMessage(rs.errorBody()?.charStream())?.status?.message) ?: "No Response Body")
                }
            }, { fr ->
                fr.printStackTrace()
                // Thrown errors such as network or parsing exceptions reach onClientFailure
                // together with the throwable.
                callback?.onClientFailure(data.mapFromResponse(null, null, fr.message, fr)!!)
            })
        presenter.applyDisposable(subscribe)
    }

    /**
     * Same flow as approve, for a paged teammate search.
     */
    fun findTeammate(request : FindTeammateCollectionRequest, data: MatchmakingFindTeammateCollectionData){
        val token = auth0Preference.accessToken
        val subscribe = matchmakingApi.findTeammate(request, token)
            .doOnSubscribe { callback?.onLoading(data.mapFromResponse(null, null, true)) }
            .doFinally { callback?.onLoading(data.mapFromResponse(null, null, false)) }
            .subscribe({ rs ->
                callback?.onLoading(data.mapFromResponse(null, null, false))
                if (rs.code() == 200 && rs.body() != null){
                    if (rs.body()?.status != null && rs.body()?.status?.code == 0){
                        // A successful search also passes the pagination from the body's meta.
                        callback?.onSuccess(data.mapFromResponse(response = rs.body()?.data, pagination = rs.body()?.meta?.pagination))
                    }else{
                        callback?.onFailure(data.mapFromResponse(null, null, false, rs.body()?.status?.message) ?: "No Error Message")
                    }
                }else{
                    // Error details come from the parsed error body
                    callback?.onFailure(data.mapFromResponse(errorMessage = presenter.getStatusMessage(rs.errorBody()?.charStream())?.status?.message) ?: "No Response Body")
                }
            }, { fr ->
                fr.printStackTrace()
                callback?.onClientFailure(data.mapFromResponse(null, null, false, fr.message, fr)!!)
            })
        presenter.applyDisposable(subscribe)
    }
}
