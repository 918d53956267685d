package app.altatro

import app.result.Result
import id.co.obrolia.domain.model.entity.dg_verse.AltaTroData
import kotlinx.coroutines.flow.Flow

/**
 * Source of AltaTro data, emitted as Results over a Flow.
 */
interface AltaTroRepository {
    fun getAltaTro(): Flow<Result<AltaTroData>>
}
