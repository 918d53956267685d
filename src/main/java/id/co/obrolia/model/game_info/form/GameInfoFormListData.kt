/*
 * Builds a form list model from a form config response, carrying the loading flag, error message
 * and exception alongside the mapped entries.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelListV3

class GameInfoFormListData(
    var list: List<GameInfoFormData> = listOf()
) : BaseDataModelListV3(), GameInfoFormListDataMapper {

    override fun mapFromResponse(
        response: GameInfoResponse.FormConfigList?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): GameInfoFormListData {
        return GameInfoFormListData().apply {
            this.isLoading = isLoading?: false
            this.errorMessage = errorMessage
            this.exception = throwable
            // A fresh GameInfoFormData maps the entries, and a null data list or a null result
            // both become an empty list.
            this.list = GameInfoFormData()
                .mapFromResponse(response?.data.orEmpty())
                .orEmpty()
        }
    }
}
