/*
 * Declares Retrofit GET endpoints under v2/game that fetch a game list or one game by id. Each
 * call returns a Flowable of the raw Response, so HTTP error statuses arrive as items rather than
 * as stream errors.
 */
package id.co.obrolia.data.remote.service.game;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.game.GameInfoResponse;
import id.co.obrolia.data.remote.response.game.GameResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The caller supplies every header on each call, and the list call takes its query parameters as a
 * free map.
 */
public interface GameServiceBak {

    /**
     * get list game
     * @return GameResponse
     * */
    @GET("v2/game")
    Flowable<Response<BaseResponse<GameResponse>>>getGames(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, Object> queryMap);

    /**
     * get game by id
     * @return GameInfoResponse
     * */
    @GET("v2/game/{gameId}")
    Flowable<Response<BaseResponse<GameInfoResponse.Games>>>getGameById(@HeaderMap Map<String, String> headerMap, @Path("gameId") String gameId);


}
