/*
 * Orders participants by user name ignoring case, using Locale.ROOT lowercasing; a non-Participant
 * element throws ClassCastException.
 */
package com.peldavik.chat.app.ui.fragments

import com.peldavik.chat.domain.Participant
import java.util.Locale

class RoomMemberSettingFragmentUserNameComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as Participant).userName.lowercase(Locale.ROOT), (b as Participant).userName.lowercase(
            Locale.ROOT))
}
