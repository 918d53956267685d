/*
 * Maps a parameter to a flow of Result values, and holds a cancellable job.
 */
package domain.usecase

import kotlinx.coroutines.flow.Flow
import app.result.Result

interface ParamUseCaseFlow<P, R> : JobHolder {
    fun execute(param: P): Flow<Result<R>>
}
