/*
 * Generic contracts for turning a nullable response R plus the request outcome (success flag,
 * error message, throwable) into a nullable model D; the pagination variant also takes page
 * metadata.
 */
package id.co.obrolia.model.mapper

import id.co.obrolia.data.remote.response.BaseMetaResponse

@Suppress("UnnecessaryInterfaceElement")
class BaseMapper {
    interface ResponseDataMapper<D, R> {
        /**
         * All arguments have defaults, so callers pass only what they have; success defaults to
         * false rather than null.
         */
        fun mapFromResponse(
            response: R? = null,
            success: Boolean? = false,
            errorMessage: String? = null,
            throwable: Throwable? = null
        ): D?
    }

    interface ResponseDataPaginationMapper<D, R> {
        fun mapFromResponse(
            response: R? = null,
            pagination: BaseMetaResponse.Pagination? = null,
            success: Boolean? = false,
            errorMessage: String? = null,
            throwable: Throwable? = null
        ): D?
    }

    interface ResponseListDataMapper<D, R> {

    }
}
