/*
 * Holds the service version from a game voucher version response, together with the loading flag,
 * error message and exception of the load. Instances compare and hash by value.
 */
package id.co.obrolia.model.product.product_service_version

import id.co.obrolia.model.BaseDataModel

/**
 * The version defaults to 1 but stays null when null is passed explicitly.
 */
class ProductServiceVersion(
    val version: Int? = 1,
    override val errorMessage: String? = null,
    override val exception: Throwable? = null,
    override val isLoading: Boolean = false
) : BaseDataModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductServiceVersion) return false

        if (version != other.version) return false
        if (errorMessage != other.errorMessage) return false
        if (exception != other.exception) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    /**
     * A null version, message or exception adds 0 through Kotlin's nullable hashCode, which keeps
     * hashing consistent with equals.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + exception.hashCode()
        result = 31 * result + (if (isLoading) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProductServiceVersion(version=$version, errorMessage=$errorMessage, exception=$exception, isLoading=$isLoading)"
    }
}
