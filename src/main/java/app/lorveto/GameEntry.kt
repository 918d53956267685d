/*
 * Holds a single game record in a read-only property, adding no behaviour.
 */
package app.lorveto

import id.co.obrolia.model.garviria.CloudGamingGameData

class GameEntry(val game: CloudGamingGameData)
