package verse

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.dg_verse.AltaTroData

/**
 * Binds the flow-based use case contract to AltaTroData results.
 */
interface VerseContract : UseCaseFlow<AltaTroData>
