/*
 * Holds the result of loading a product's personalize data, which is the loading flag, error
 * message and exception from the load plus the game and zone ids from the response. Instances
 * compare and hash by value over all five fields.
 */
package id.co.obrolia.model.product.product_personalize

import id.co.obrolia.model.BaseDataModel

class ProductPersonalize(
    override val errorMessage: String? = null,
    override val exception: Throwable? = null,
    override val isLoading: Boolean = false,
    private val gameId: String? = null,
    private val zoneId: String? = null
) : BaseDataModel {

    /**
     * Two instances are equal only when all five fields match; exceptions are compared with
     * Throwable.equals, which is identity unless the exception class overrides it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPersonalize) return false

        if (errorMessage != other.errorMessage) return false
        if (exception != other.exception) return false
        if (isLoading != other.isLoading) return false
        if (gameId != other.gameId) return false
        if (zoneId != other.zoneId) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances get equal hashes; a null field adds 0
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = errorMessage.hashCode()
        result = 31 * result + exception.hashCode()
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (zoneId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPersonalize(errorMessage=$errorMessage, exception=$exception, isLoading=$isLoading, gameId=$gameId, zoneId=$zoneId)"
    }
}
