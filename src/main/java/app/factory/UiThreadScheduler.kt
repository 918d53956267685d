package app.factory

import executor.ThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * For use cases whose work itself must run on Android's main thread.
 */
class UiThreadScheduler : ThreadExecutor {
    override fun execute(): Scheduler = AndroidSchedulers.mainThread()
}
