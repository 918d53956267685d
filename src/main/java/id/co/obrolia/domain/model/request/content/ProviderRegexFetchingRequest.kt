package id.co.obrolia.domain.model.request.content

open class ProviderRegexFetchingRequest(
    pageName: String = "prefix_provider_number",
    key: String? = ""
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    init {
        // Defaults to "id" so toMap works without setting translation.
        translation = "id"
    }
}
