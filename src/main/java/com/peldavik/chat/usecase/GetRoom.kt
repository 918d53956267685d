/*
 * Looks up one chat room by roomId in RoomRepository and emits the ChatRoom to the observer via
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * roomId goes through without checks, so the repository call deals with an empty or unknown
     * id.
     */
    fun execute(observer: DisposableObserver<ChatRoom>, roomId: String) {
        runObservableWithErrorResumeNext(observer, repository.getRoom(roomId))
    }

}
