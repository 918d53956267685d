package verse

import app.altatro.AltaTroRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.dg_verse.AltaTroData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class VerseDataHolder @Inject constructor(
    private val repository: AltaTroRepository,
    private val dispatcher: CoroutineDispatcher
) : VerseContract {

    override var job: Job? = null

    /**
     * flowOn runs the repository's upstream work on the injected dispatcher, while collectors keep
     * their own context.
     */
    override fun build(): Flow<Result<AltaTroData>> =
        repository.getAltaTro().flowOn(dispatcher)
}
