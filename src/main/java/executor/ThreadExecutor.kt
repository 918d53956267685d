package executor

import io.reactivex.Scheduler

/**
 * Gives the scheduler that use cases do their work on.
 */
interface ThreadExecutor {
    fun execute(): Scheduler
}
