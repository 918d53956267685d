package garviria.genre

import id.co.obrolia.model.garviria.CloudGamingGenreData

/** Posted when a genre is tapped. */
class GenreClickEvent(val genre: CloudGamingGenreData)
