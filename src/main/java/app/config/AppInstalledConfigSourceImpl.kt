/*
 * Singleton source that streams the repository's installed-app config list as a Flowable.
 */
package app.config

import app.config2.AppConfigRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInstalledConfigSourceImpl @Inject constructor(
    private val repository: AppConfigRepository
) : AppInstalledConfigSource {
    override var disposable: Disposable? = null

    /**
     * BUFFER queues emissions when the subscriber lags instead of dropping them.
     */
    override fun build() = repository.getInstalledApps().toFlowable(BackpressureStrategy.BUFFER)
}
