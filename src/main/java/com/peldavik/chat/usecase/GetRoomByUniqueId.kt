/*
 * Resolves a chat room from its uniqueId instead of its roomId, using the same RoomRepository and
 * runner as GetRoom.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRoomByUniqueId(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * uniqueId reaches getRoomByUniqueId unchanged, and no validation happens in this class.
     */
    fun execute(observer: DisposableObserver<ChatRoom>, uniqueId: String) {
        runObservableWithErrorResumeNext(observer, repository.getRoomByUniqueId(uniqueId))
    }

}
