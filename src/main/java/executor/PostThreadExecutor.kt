package executor

import io.reactivex.Scheduler

/**
 * Gives the scheduler that use cases deliver their results on.
 */
interface PostThreadExecutor {
    fun execute(): Scheduler
}
