package id.co.obrolia.domain.model.request.label

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

/**
 * The content type is fixed to android_label; only the key varies.
 */
class RalsaLixRequest(
    override val key: String?,
) : ContentFetchingRequest(
    "android_label",
    key,
)
