/*
 * Orders mentions by ascending id, so sorting with this comparator puts the lowest id first.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.domain.Mention

class MentionIdComparator : Comparator<Mention> {

    override fun compare(o1: Mention, o2: Mention): Int {
        return compareValues(o1.id, o2.id)
    }
}
