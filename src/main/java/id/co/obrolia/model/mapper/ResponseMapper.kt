/*
 * Top-level counterpart of ResponseDataMapper whose mapFromResponse returns a non-nullable D.
 */
package id.co.obrolia.model.mapper

interface ResponseMapper<D, R> {
    fun mapFromResponse(
            response: R? = null,
            success: Boolean? = false,
            errorMessage: String? = null,
            throwable: Throwable? = null
    ): D
}
