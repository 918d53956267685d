/*
 * Generic envelope for remote replies: status, meta and a payload of type D, all nullable and
 * mutable.
 */
package id.co.obrolia.data.model.remote.base

import id.co.obrolia.data.model.remote.meta.MetaResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse

data class BaseRemoteResponse<D>(
    var status: BaseStatusResponse? = null,
    var meta: MetaResponse? = null,
    var data: D? = null,
)
