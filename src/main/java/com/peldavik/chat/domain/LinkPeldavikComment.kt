/*
 * Wraps a comment with a separate URL; linkData, an SDK PreviewData, starts as null and can be set
 * afterwards.
 */
package com.peldavik.chat.domain

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import com.peldavik.sdk.chat.core.data.model.PreviewData as LinkData

data class LinkPeldavikComment(
        val comment: PeldavikComment,
        val separateUrl: String,
        var linkData: LinkData? = null

)
