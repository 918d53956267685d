/*
 * Declares a source that yields a flow of Result values.
 */
package domain.usecase

import kotlinx.coroutines.flow.Flow
import app.result.Result

interface FlowBuilder<R> {
    fun build(): Flow<Result<R>>
}
