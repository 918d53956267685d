package app.altatro

import app.result.Result
import id.co.obrolia.domain.model.entity.dg_verse.DgVerseData
import kotlinx.coroutines.flow.Flow

/**
 * Source of DgVerse data, emitted as Results over a Flow.
 */
interface DgVerseRepository {
    fun getDgVerse(): Flow<Result<DgVerseData>>
}
