/*
 * EventBus payload naming the game to remove; its game info may be null.
 */
package app.zalvovio

import id.co.obrolia.model.game_info.GameInfoData

class RemoveGameEvent(val gameInfo: GameInfoData?)
