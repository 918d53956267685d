package id.co.obrolia.domain.model.request.label

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

/**
 * The content type is fixed to android_label; only the key varies.
 */
class LabelRequest(
    override val key: String?,
) : ContentFetchingRequest(
    "android_label",
    key,
)
