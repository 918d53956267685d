/*
 * EventBus payload carrying the genre whose card was clicked.
 */
package garviria

import id.co.obrolia.model.garviria.CloudGamingGenreData

class GenreHolder(val genre: CloudGamingGenreData)
