/*
 * Holds one GameData as a read-only property, with no other behavior.
 */
package app.home2

import id.co.obrolia.model.game.GameData

class GameDataHolder(val data: GameData) {}
