package verse

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.dg_verse.DgVerseData

/**
 * Binds the flow-based use case contract to DgVerseData results.
 */
interface VerseContract : UseCaseFlow<DgVerseData>
