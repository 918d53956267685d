/*
 * Logs each received Throwable at error level through Timber and does nothing more.
 */
package com.peldavik.chat.app.ui.presenters

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ExitErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
