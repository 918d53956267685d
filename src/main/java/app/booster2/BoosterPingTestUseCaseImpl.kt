package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import io.reactivex.e_2
import javax.inject.Inject
import javax.inject.Singleton
import s40.c_2

@Singleton
class BoosterPingTestUseCaseImpl @Inject constructor(
    private val boosterRepository: BoosterRepository
) : BoosterPingTestUseCase {
  override var disposable: c_2? = null
  /**
   * Emits whatever the repository's ping-test stream emits, with no mapping or error logging.
   */
  override fun build(): e_2<Result<BoosterPingTestData>> = boosterRepository.observePingTest()
}
