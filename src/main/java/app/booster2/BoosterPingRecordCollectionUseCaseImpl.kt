/*
 * Implements ping record fetching by handing each request straight to the repository; the
 * subscription lifecycle comes from the inherited defaults, which use the disposable field.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData
import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoosterPingRecordCollectionUseCaseImpl @Inject constructor(
        private val boosterRepository: BoosterRepository
) : BoosterPingRecordCollectionUseCase {
  
  override var disposable: Disposable? = null
  
  /**
   * No mapping or filtering happens here: the repository's Flowable, Results included, is returned
   * as is.
   */
  override fun buildObservable(param: BoosterPingRecordCollectionFetchingRequest): Flowable<Result<List<BoosterPingRecordData>>> {
    return boosterRepository.fetchPingRecords(param)
  }
  
  /**
   * The parameter is named request rather than the interface's param, but all arguments pass
   * through unchanged.
   */
  override fun execute(request : BoosterPingRecordCollectionFetchingRequest, onLoading: ((Boolean) -> Unit)?, onResult: ((Result<List<BoosterPingRecordData>>) -> Unit)?, onMessage: ((String) -> Unit)?, onError: ((Throwable) -> Unit)?) {
    super.execute(request, onLoading, onResult, onMessage, onError)
  }
}
