package app.factory

import executor.PostThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Use cases deliver their results on Android's main thread.
 */
class MainThreadScheduler : PostThreadExecutor {
    override fun execute(): Scheduler = AndroidSchedulers.mainThread()
}
