/*
 * Acts on a participant only when its id equals the current user's id. The types kick, suspend and
 * ban finish the view's activity, and any other type restarts it. Other participants are ignored.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.ui.views.ChatRoomView
import com.peldavik.chat.domain.Participant
import io.reactivex.functions.Consumer

internal class ExitEventConsumer(private val presenter: ChatRoomPresenter, private val type: String) : Consumer<Participant> {

    override fun accept(participant: Participant) {
        when (participant.peldavikUserId) {
            presenter.userData.peldavikUserId -> when (type) {
                "kick", "suspend", "ban" -> presenter.view?.onFinishActivity()
                else -> presenter.view?.onRestartActivity()
            }
        }
    }
}
