/*
 * Runs repository.findMyRooms(query) through runObservableWithErrorResumeNext. Each PagedList it
 * emits reaches the observer on the observer scheduler, and a 401 or 429 re-subscribes the whole
 * query once.
 */
package com.peldavik.chat.usecase

import androidx.paging.PagedList
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.repository.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class FindMyRooms(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
): BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<PagedList<ChatRoom>>, query: String) {
        runObservableWithErrorResumeNext(observer, repository.findMyRooms(query))
    }

}
