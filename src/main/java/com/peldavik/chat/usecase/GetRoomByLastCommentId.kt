package com.peldavik.chat.usecase

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.repository.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * RoomRepository is imported from com.peldavik.chat.repository, unlike the data.persistences one the
 * other room use cases use.
 */
class GetRoomByLastCommentId(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<ChatRoom>, lastCommentId: Long) {
        runObservableWithErrorResumeNext(observer,
            repository.getRoomByLastCommentId(lastCommentId))
    }

}
