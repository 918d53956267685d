/*
 * Singleton use case that exposes the repository's ping-test stream. Build adds no mapping or
 * logging, so each Result reaches subscribers exactly as the repository emits it.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

@Singleton
class BoosterPingTestUseCaseImpl @Inject constructor(
    private val boosterRepository: BoosterRepository
) : BoosterPingTestUseCase {
  override var disposable: Disposable? = null
  override fun build(): Flowable<Result<BoosterPingTestData>> = boosterRepository.observePingTest()
}
