/*
 * Declares Retrofit GET calls for game boost availability. Each returns an RxJava Flowable
 * emitting the Response around a BaseResponse envelope.
 */
package id.co.obrolia.data.data_source.remote.game

import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableCollectionResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableItemResponse
import id.co.obrolia.data.remote.response.BaseResponse

import io.reactivex.Flowable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GameRemoteService {
    @GET("v1/game-boost")
    fun fetchBoostAvailable():
            Flowable<Response<BaseResponse<GameBoostAvailableCollectionResponse>>>

    /**
     * Overloads the listing call. The package name fills the {package_name} path segment, and the
     * reply is a single item.
     */
    @GET("v1/game-boost/package/{package_name}")
    fun fetchBoostAvailable(@Path(value = "package_name") packageName: String):
            Flowable<Response<BaseResponse<GameBoostAvailableItemResponse>>>
}
