/*
 * Mapping contract from a GameGenreCollectionResponse to a GenreListData.
 */
package id.co.obrolia.model.genre_v3

import id.co.obrolia.data.remote.response.game.genre.GameGenreCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GenreListDataMapper:
    BaseMapper.ResponseDataMapper<GenreListData, GameGenreCollectionResponse>
