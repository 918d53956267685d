/*
 * A comment with an isHeader flag; header entries are left out when mapped to media previews.
 */
package com.peldavik.chat.domain

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

data class MediaPeldavikComment (
        val comment: PeldavikComment,
        val isHeader: Boolean
        )
