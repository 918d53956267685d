/*
 * Fetches users by query parameters. The base class is typed on Any for both input and output, so
 * the override casts its argument and its result, and the typed overload makes the repository
 * call.
 */
package com.peldavik.chat.domain.usecase.user

import com.peldavik.chat.data.persistences.repositories.UserRepository
import com.peldavik.chat.domain.User
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetUsersUseCase(
    private val repository: UserRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Any, Any>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * The argument's static type becomes Map<String, String>, so overload resolution picks the
     * typed build below and this override does not recurse. At runtime only the Map type is
     * checked, because key and value types are erased.
     */
    override fun build(any: Any): Observable<Any> {
        // in any is Map<String, String> Params
        @Suppress("UNCHECKED_CAST")
        return build(any as Map<String, String>) as Observable<Any>
    }

    /**
     * Callers that already hold a map can call this overload directly and keep the List<User> type
     * instead of Any.
     */
    fun build(param: Map<String, String>): Observable<List<User>> {
        return repository.getUsers(param)
    }
}
