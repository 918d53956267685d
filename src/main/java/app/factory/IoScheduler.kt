package app.factory

import executor.ThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Use cases do their work on RxJava's io scheduler.
 */
class IoScheduler : ThreadExecutor {
    override fun execute(): Scheduler = Schedulers.io()
}
