/*
 * Combines the single-item and list mapping contracts for turning GameGenreResponse into
 * GenreData.
 */
package id.co.obrolia.model.genre_v3

import id.co.obrolia.data.remote.response.game.genre.GameGenreResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GenreDataMapper: BaseMapper.ResponseDataMapper<GenreData, GameGenreResponse>,
    BaseMapper.ResponseListDataMapper<GenreData, GameGenreResponse>
