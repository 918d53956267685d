/*
 * Declares a label fetch that returns a flow of string results for a request.
 */
package label

import app.result.Result
import id.co.obrolia.domain.model.request.label.LabelRequest
import kotlinx.coroutines.flow.Flow

interface LabelRepository {
    fun fetchLabels(body: LabelRequest): Flow<Result<String>>
}
