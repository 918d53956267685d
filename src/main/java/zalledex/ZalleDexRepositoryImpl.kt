/*
 * Exposes the ZalleDexProvider ads stream as a ZalleDexSource and moves upstream work onto the
 * injected dispatcher. Because flowOn only changes the provider's context, collectors still
 * receive results in their own context.
 */
package zalledex

import ads.ZalleDexProvider
import app.result.Result
import id.co.obrolia.domain.model.entity.ads.ZalleDexData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ZalleDexRepositoryImpl @Inject constructor(
  private val repository: ZalleDexProvider,
  private val dispatcher: CoroutineDispatcher,
) : ZalleDexSource {

  /**
   * Starts as null and is not assigned anywhere in this class. Since it is a public var, callers
   * may set it.
   */
  override var job: Job? = null

  // Runs the repository flow on the injected dispatcher
  override fun build(): Flow<Result<List<ZalleDexData>>> =
    repository.getAds()
      .flowOn(dispatcher)
}
