package app.lorveto

import id.co.obrolia.model.garviria.GarviRiaGenreData

/**
 * Holds a single genre in the read-only genre property.
 */
class GenreItem(val genre: GarviRiaGenreData)
