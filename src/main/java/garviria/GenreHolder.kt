package garviria

import id.co.obrolia.model.garviria.GarviRiaGenreData

/**
 * Posted on EventBus when a genre card is tapped, carrying that genre.
 */
class GenreHolder(val genre: GarviRiaGenreData)
