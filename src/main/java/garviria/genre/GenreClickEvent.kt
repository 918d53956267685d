package garviria.genre

import id.co.obrolia.model.garviria.GarviRiaGenreData

/** Posted when a genre is tapped. */
class GenreClickEvent(val genre: GarviRiaGenreData)
