package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.room.GetFileListRoomRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRoomFileList(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * id and payload go to getFileListRoom in that order, unchanged; the observer receives a list
     * of PeldavikComment.
     */
    fun execute(observer: DisposableObserver<List<PeldavikComment>>, id: String, payload: GetFileListRoomRequest) {
        runObservableWithErrorResumeNext(observer, repository.getFileListRoom(id, payload))
    }

}
