/*
 * Turns an add-view response and its request state into a new AddViewData that holds the success
 * flag next to the loading, error and exception fields from BaseDataModelV3.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.discover.AddViewResponse
import id.co.obrolia.model.BaseDataModelV3

open class AddViewData(
    var success:Boolean?=null
): BaseDataModelV3(), AddViewDataMapper {
    override fun mapFromResponse(
        response: AddViewResponse?, loading: Boolean?, errorMessage: String?, exception: Throwable?
    ): AddViewData? {
        // Null only when all four inputs are null.
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }
        return AddViewData().apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
            success = response?.success
        }
    }
}
