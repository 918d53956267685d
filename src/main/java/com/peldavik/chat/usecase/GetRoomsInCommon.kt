/*
 * Fetches the rooms held in common for a request payload plus query params. Both go to
 * RoomRepository.getRoomsInCommon, and the RoomInCommon result reaches the observer through
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.RoomInCommon
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRoomsInCommon(
        val repository: RoomRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * payload is typed by the GetRoomsInCommonRequestInterface contract, so any implementation of
     * it can be passed. params travel separately from it.
     */
    fun execute(observer: DisposableObserver<RoomInCommon>, payload: GetRoomsInCommonRequestInterface, params: Map<String, String>) {
        runObservableWithErrorResumeNext(observer, repository.getRoomsInCommon(payload, params))
    }

}
