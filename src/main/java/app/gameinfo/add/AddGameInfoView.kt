package app.gameinfo.add

import id.co.obrolia.data.remote.response.game.GameInfoResponse

/**
 * The add-game-info screen: shows the form for a picked game.
 */
interface AddGameInfoView {
    fun showSelectedGame(game: GameInfoResponse.Games)
}
