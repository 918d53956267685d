package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingSubscriptionResponse
import id.co.obrolia.model.BaseDataModelV3

/**
 * Not Parcelable, unlike the genre, publisher and rating items. status stays nullable, so a
 * missing value is null rather than zero.
 */
open class CloudGamingSubscriptionData(var dgId: String? = null,
                                    var status: Int? = null,
                                    var statusDefinition: String? = null,
                                    var subscribedTime: String? = null,
                                    var expiredTime: String? = null) :
        BaseDataModelV3(), CloudGamingSubscriptionMapper {

    override fun mapFromResponse(response: CloudGamingSubscriptionResponse?, isSuccess: Boolean?, message: String?, throwable: Throwable?): CloudGamingSubscriptionData? {
        // Returns null only when all four inputs are null.
        if (response == null && message == null && throwable == null && isSuccess == null) {
            return null
        }

        return CloudGamingSubscriptionData().apply {
            this.errorMessage = message
            // A null isSuccess is stored as false.
            this.isLoading = isSuccess ?: false
            this.exception = throwable
            this.dgId = response?.dgId
            this.status = response?.status
            this.statusDefinition = response?.statusDefinition
            this.subscribedTime = response?.subscribedTime
            this.expiredTime = response?.expiredTime
        }
    }

}
