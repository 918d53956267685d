/*
 * Holds one GenreData; GenreFilterAdapter posts this on EventBus when a genre row is tapped.
 */
package app.genre.filter

import id.co.obrolia.model.genre_v3.GenreData

class GenreHolder(
    val data: GenreData
)
