/*
 * Generic Serializable envelope that holds a payload of type D with status fields; value and
 * totalRow can only be assigned inside the class.
 */
package id.co.obrolia.data.remote.response

import java.io.Serializable

class BaseLoyaltyResponse<D> : Serializable {
    var value: D? = null
        private set
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var statusCode: String
    lateinit var statusMessage: String
    private var errorList: String? = null
    var totalRow: Int? = null
        private set
    private var exception: String? = null
}
