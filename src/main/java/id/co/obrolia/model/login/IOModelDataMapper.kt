/*
 * Copies name and value from an IOModel into a new IOModelData. A null model gives null.
 */
package id.co.obrolia.model.login

import id.co.obrolia.data.remote.response.auth0_v2.IOModel

interface IOModelDataMapper {

    fun mapModel(model: IOModel?): IOModelData? {
        model ?: return null
        return IOModelData().apply {
            name = model.name
            value = model.value
        }
    }
}
