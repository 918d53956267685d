/*
 * Holds one answered form field, with its code, value and value id filled from a user game info
 * detail response.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import java.io.File

class GameInfoFormResultItemData(
    var code: String = "",
    var value: String = "",
    var valueId: String = "",
    var valueType: GameInfoFormType = GameInfoFormType.TEXT,
    val file: File? = null,
    val viewType: Int = 100
): GameInfoFormResultItemDataMapper {

    override fun mapFromResponse(
        response: GameInfoResponse.UserGameInfoDetail?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): GameInfoFormResultItemData {
        // Only the three strings are copied, each defaulting to empty; valueType stays TEXT, file
        // stays null and viewType stays 100.
        return GameInfoFormResultItemData().apply {
            code = response?.code ?: ""
            value = response?.value ?: ""
            valueId = response?.valueId?: ""
        }
    }
}
