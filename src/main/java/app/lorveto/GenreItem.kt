/*
 * Holds a single genre record in a read-only property, adding no behaviour.
 */
package app.lorveto

import id.co.obrolia.model.garviria.CloudGamingGenreData

class GenreItem(val genre: CloudGamingGenreData)
