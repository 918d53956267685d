/*
 * Suspends for 1.5 seconds, then reports the room deletion to the presenter's view on the UI
 * thread.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import kotlinx.coroutines.delay

internal suspend fun ChatRoomPresenter.deleteRoomAfterDelay() {
    delay(1500)
    PeldavikAndroidUtil.runOnUIThread {
        view?.onSuccesDeleteRoom()
    }
}
