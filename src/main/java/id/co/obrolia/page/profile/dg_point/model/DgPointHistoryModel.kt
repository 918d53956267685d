package id.co.obrolia.page.profile.dg_point.model

import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse

import java.io.Serializable

/**
 * Java serialization of this class fails unless the stored DgPointHistoryResponse is Serializable
 * or null.
 */
class DgPointHistoryModel : Serializable {


    private var dgPointHistory: DgPointHistoryResponse? = null
    private var viewType: Int = 404
}
