/*
 * Rx use case emitting ContentBoosterFooterData wrapped in Result.
 */
package app.content2

import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import app.result.ObservableUseCase

interface ContentBoosterFooterUseCase :
    ObservableUseCase<ContentBoosterFooterData>
