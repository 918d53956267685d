package com.peldavik.chat.app.misc

import app.format.StringUtils2
import com.peldavik.sdk.chat.core.PeldavikCore
import state.Outcome

object AuthorizedUtils {

    /**
     * Both flags are read at each use, so a login or logout counts at once.
     */
    val hasLoginDgApp: Boolean get() = !StringUtils2.isEmpty(UserData.getInstance().getDGAccessToken())

    val hasLoginChatApp: Boolean get() = PeldavikCore.hasSetupUser()

    /**
     * Both logged in gives Idle, DG-only gives Failed, and any state without DG login gives
     * Loading.
     */
    fun status() = if (hasLoginDgApp && hasLoginChatApp) {
        Outcome.Idle
    } else if (hasLoginDgApp && !hasLoginChatApp) {
        Outcome.Failed
    } else {
        Outcome.Loading
    }

}
