package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameplayResponse
import id.co.obrolia.model.BaseDataModelV3

open class CloudGamingGameplayData(
        var sessionId: String? = null,
        var uri: String? = null,
        var webUri: String? = null,
        var ipTracker: String? = null
): BaseDataModelV3(), CloudGamingGameplayMapper {
    /**
     * Returns null only when the response and all state arguments are null. Otherwise every field
     * is copied as is, and isLoading becomes false when not given.
     */
    override fun mapFromResponse(response: CloudGamingGameplayResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): CloudGamingGameplayData? {
        response.run {
            if (this != null || errorMessage != null || exception != null || isLoading != null) {
                return CloudGamingGameplayData().apply {
                    this.errorMessage = errorMessage
                    this.isLoading = isLoading ?: false
                    this.exception = exception
                    sessionId = this@run?.sessionId
                    uri = this@run?.uri
                    webUri = this@run?.webUri
                    ipTracker = this@run?.ipTracker
                }
            } else return null
        }
    }
}
