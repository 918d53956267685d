/*
 * Holds one nullable esport game as an immutable data-class value.
 */
package event2

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse

data class ChooseItemGameFilterEvent(val game: EsportGamesResponse.Games?)
