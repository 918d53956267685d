/*
 * Builds a status model from the response to adding a game info: success and the new id come from
 * the response, and the loading, error and exception arguments are copied on as state.
 */
package id.co.obrolia.model.game_info.add

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelV3

open class GameInfoAddStatusData(
        val isSuccess: Boolean = false,
        val gameInfoId: String? = null,
) : BaseDataModelV3(), GameInfoAddStatusDataMapper {

    override fun mapFromResponse(response: BaseResponse<GameInfoResponse.GameInfo>?, loading: Boolean?, errorMessage: String?, exception: Throwable?): GameInfoAddStatusData {
        // Success needs a status code of exactly 0; a null response, status or code gives false.
        val isSuccess = response?.status?.code == 0
        val gameInfoId = response?.data?.id

        return GameInfoAddStatusData(isSuccess, gameInfoId).apply {
            // A null loading flag counts as not loading.
            isLoading = loading ?: false
            this.exception = exception
            this.errorMessage = errorMessage
        }
    }

}
