/*
 * Bus event carrying the popular game whose card was tapped.
 */
package app.tournament.mvp

import id.co.obrolia.model.game.GameData

class PopularGameClickEvent(val popularGame: GameData)
