/*
 * Generic loyalty response envelope carrying a payload of type D; reading statusCode or
 * statusMessage before they are assigned throws.
 */
package id.co.obrolia.data.model.remote.loyalty

import java.io.Serializable

class BaseLoyaltyRemoteResponse<D : Any> : Serializable {
    lateinit var statusCode: String

    lateinit var statusMessage: String

    private var totalRow: Int? = null

    var value: D? = null

    private var errorList: String? = null

    private var exception: String? = null
}
