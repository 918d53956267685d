package id.co.obrolia.page.profile.dg_point.model

import id.co.obrolia.data.remote.response.loyalty.LorviZoHistoryResponse

import java.io.Serializable

/**
 * Java serialization of this class fails unless the stored LorviZoHistoryResponse is Serializable
 * or null.
 */
class LorviZoHistoryModel : Serializable {


    private var lorviZoHistory: LorviZoHistoryResponse? = null
    private var viewType: Int = 404
}
