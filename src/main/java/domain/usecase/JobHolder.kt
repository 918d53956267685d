/*
 * Holds a coroutine job and cancels it only if it is present and not already cancelled.
 */
package domain.usecase

import kotlinx.coroutines.Job

interface JobHolder {
    var job: Job?

    fun cancel() {
        if (job != null && job?.isCancelled != true) {
            job?.cancel()
        }
    }
}
