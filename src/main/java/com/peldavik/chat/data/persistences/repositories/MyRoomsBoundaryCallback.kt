/*
 * Feeds a paged room list from the network into local storage. Paging calls one of the three
 * boundary hooks, and each starts the same page fetch, whose rooms are written to the local source
 * with replace set. isRequestRunning, requestedPage and lastPage are shared across the hooks.
 * Together they allow only one request at a time, make pages count up from 1, and stop loading
 * after the first empty page.
 */
package com.peldavik.chat.data.persistences.repositories

import androidx.paging.PagedList
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.data.persistences.contracts.RoomV2PersitenceInterface
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MyRoomsBoundaryCallback(
    private val remoteSource: RoomV2PersitenceInterface.Remote,
    private val localSource: RoomV2PersitenceInterface.Local,
    private val mapper: RoomDataMapper
) : PagedList.BoundaryCallback<ChatRoom>() {
    /**
     * Cleared in doFinally, which also runs on error, so a failed request does not block later
     * triggers; the same page is then retried because requestedPage advances only on success.
     */
    private var isRequestRunning = false
    private var requestedPage = 1
    private var lastPage = false
    private var params = mutableMapOf<String, String>()


    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        getMyRooms()
    }

    override fun onItemAtEndLoaded(itemAtEnd: ChatRoom) {
        super.onItemAtEndLoaded(itemAtEnd)
        getMyRooms()
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChatRoom) {
        super.onItemAtFrontLoaded(itemAtFront)
        getMyRooms()
    }

    private fun getMyRooms() {
        if (isRequestRunning || lastPage) {
            return
        }
        params["page"] = requestedPage.toString()
        isRequestRunning = true
        remoteSource.getMyRooms(params)
            .map {
                mapper.convertMyRoomList(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // an empty page means there is nothing more to load
                if (it.isEmpty()) {
                    lastPage = true
                } else {
                    for (data in it) {
                        // Each room is saved in its own fire-and-forget subscription; the page
                        // counter does not wait for these saves, and a failed save is only logged.
                        localSource.saveMyRooms(data.toEntity(),replace = true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                            }, Timber::e)
                    }
                    requestedPage++
                }
            }
            .doFinally {
                isRequestRunning = false
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, Timber::e)
    }
}
