/*
 * Loads the user's chat rooms through two repositories: the imported data-layer RoomRepository
 * serves execute, and the RoomRepository from the repository package serves both executeV2
 * overloads. All three paths run their stream through the base class's error-resuming runner, and
 * callers choose an overload by the observer type and arguments they pass.
 */
package com.peldavik.chat.usecase

import androidx.paging.PagedList
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetMyRooms(
        val repository: RoomRepository,
        val repositoryV2: com.peldavik.chat.repository.RoomRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * Both params and shouldRefresh are forwarded to repositoryV2.getMyRooms, and the observer
     * receives a plain List<ChatRoom>.
     */
    fun executeV2(observer: DisposableObserver<List<ChatRoom>>,
                  params: Map<String, String>, shouldRefresh: Boolean) {
        return runObservableWithErrorResumeNext(observer,
                repositoryV2.getMyRooms(params, shouldRefresh))
    }

    /**
     * Paged variant that takes no params map; its observer receives a PagedList<ChatRoom> instead
     * of a list.
     */
    fun executeV2(observer: DisposableObserver<PagedList<ChatRoom>>, shouldRefresh: Boolean) {
        return runObservableWithErrorResumeNext(observer, repositoryV2.getMyRooms(shouldRefresh))
    }

    /**
     * Reads from repository.getMyRoomList, not from repositoryV2, and has no refresh flag.
     */
    fun execute(observer: DisposableObserver<List<ChatRoom>>, params: Map<String, String>) {
        return runObservableWithErrorResumeNext(observer, repository.getMyRoomList(params))
    }
}
