/*
 * Produces the String emitted by RoomRepository.generateInvitationId for the String parameter,
 * which is forwarded unchanged.
 */
package com.peldavik.chat.domain.usecase.room.group.room

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.Observable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRoomInvitationLinkUseCase @Inject constructor(
        private val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<String, String>(compositeDisposable, threadExecutor, postThreadExecutor) {
    /**
     * The result is whatever generateInvitationId emits; this use case adds no formatting or link
     * building of its own.
     */
    override fun build(param: String): Observable<String> =
            repository.generateInvitationId(param)
}
