package com.peldavik.chat.app.ui.fragments

import com.peldavik.chat.domain.Participant

/**
 * Matches participants by peldavikUserId, not by object identity.
 */
internal class RoomMemberSettingFragmentChangeBannedMemberPredicate(private val participant: Participant) :
    (Participant) -> Boolean {
    override fun invoke(it: Participant) =
        it.peldavikUserId == participant.peldavikUserId
}
