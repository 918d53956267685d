/*
 * Builds a CallbackData from a CallbackResponse by copying type and mapping each input and output
 * IOModel through IOModelDataMapper. A null response gives null, and a null list stays null.
 */
package id.co.obrolia.model.login

import id.co.obrolia.data.remote.response.auth0_v2.CallbackResponse
import id.co.obrolia.data.remote.response.auth0_v2.IOModel

interface CallbackDataMapper {

    fun mapCallback(response: CallbackResponse?): CallbackData? {
        response ?: return null
        return CallbackData().apply {
            type = response.type
            output = mapIoModels(response.output)
            input = mapIoModels(response.input)
        }
    }

    private fun mapIoModels(list: List<IOModel>?): List<IOModelData>? {
        list ?: return null
        // mapModel returns null only for a null element, and mapNotNull drops those entries.
        return list.mapNotNull {
            IOModelData().mapModel(it)
        }
    }
}
