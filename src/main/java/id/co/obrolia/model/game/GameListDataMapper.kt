/*
 * Maps a response object of any type to a nullable GameListData.
 */
package id.co.obrolia.model.game

import id.co.obrolia.model.mapper.ResponseMapper

interface GameListDataMapper : ResponseMapper<GameListData?, Any>
