/*
 * Binds ResponseDataMapper to MatchmakingGameCollectionData and GameInfoResponse.GamesCollection;
 * MatchmakingGameCollectionData implements it.
 */
package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface MatchmakingGameCollectionDataMapper : BaseMapper.ResponseDataMapper<MatchmakingGameCollectionData, GameInfoResponse.GamesCollection>
