/*
 * Supplies DgVerseData as a flow. build takes the repository's flow and, with flowOn, moves its
 * upstream work onto the injected dispatcher, while collection runs in the collector's own
 * context. The job field comes from the contract and starts out null.
 */
package verse

import app.altatro.DgVerseRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.dg_verse.DgVerseData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class VerseDataHolder @Inject constructor(
    private val repository: DgVerseRepository,
    private val dispatcher: CoroutineDispatcher
) : VerseContract {

    override var job: Job? = null

    override fun build(): Flow<Result<DgVerseData>> =
        repository.getDgVerse().flowOn(dispatcher)
}
