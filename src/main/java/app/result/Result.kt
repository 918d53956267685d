package app.result

import id.co.obrolia.domain.model.entity.pagination.PaginationData

/** The outcome of a repository or use case call: data, a message the server gave, or a failure. */
sealed class Result<out T> {
    /** pagination is set for paged lists: which page this is of how many. */
    data class Success<out T>(val data: T, val pagination: PaginationData? = null) : Result<T>()

    /** The server answered but refused; message is its words. */
    data class Error(val message: String) : Result<Nothing>()

    /** The call itself failed (transport, malformed reply, ...). */
    data class Failure(val exception: Throwable) : Result<Nothing>()
}
