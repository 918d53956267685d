/*
 * Combines a local database source and a remote API source into the chat-room repository,
 * converting their payloads to domain ChatRoom through RoomDataMapper. Single-room reads try local
 * storage first and fall back to remote. Anything fetched remotely is written back locally by
 * saveRoom, so later local reads and paged lists include it. Paged lists are built from the local
 * data source factory. Count, message and status updates change only the local store; the member
 * and unread counts are computed from the room as currently read.
 */
package com.peldavik.chat.data.persistences.repositories

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.data.payload.db.room.GetRoomResponse
import com.peldavik.chat.data.persistences.contracts.RoomV2PersitenceInterface
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.repository.RoomRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import timber.log.Timber

class RoomV2RepositoryImpl(
    private val remoteSource: RoomV2PersitenceInterface.Remote,
    private val localSource: RoomV2PersitenceInterface.Local,
    private val mapper: RoomDataMapper,
) : RoomRepository {
    /**
     * Sent as the "page" parameter of every remote room-list request; nothing in this class
     * reassigns it.
     */
    private var pageMyRoom = 3

    private fun getMyRoomFromLocal(roomId: Long): Observable<ChatRoom> {
        return localSource.getMyRoom(roomId)
            .flatMap {
                // Falls back to the remote source when the room is not stored locally
                if ((it as GetRoomResponse).data == null) {
                    getMyRoomFromRemote(roomId)
                } else {
                    Observable.just(mapper.convertRoom(it))
                }
            }
    }

    /**
     * Each mapped room is also handed to saveRoom before it is emitted, so the remote result is
     * cached locally.
     */
    private fun getMyRoomFromRemote(roomId: Long): Observable<ChatRoom> {
        return remoteSource.getRoom(roomId.toString())
            .map {
                val data = mapper.convertRoom(it)

                // Only a room the mapper could convert is saved; the emitted value is the same
                // object.
                data?.let { it1 -> saveRoom(mutableListOf<ChatRoom>(it1)) }

                data
            }
    }

    private fun getMyRoomsFromRemote(): Observable<List<ChatRoom>> {
        return remoteSource.getMyRooms(mutableMapOf("page" to pageMyRoom.toString()))
            .map {
                val data = mapper.convertMyRoomList(it)
                // Caching runs in its own subscription, so this map emits the list without waiting
                // for the writes.
                saveRoom(data)
                data
            }
    }

    /**
     * Fire-and-forget: each room is saved separately on the io scheduler, and a failure is only
     * logged, never propagated to the caller.
     */
    private fun saveRoom(data: List<ChatRoom>) {
        Observable.fromIterable(data)
            .flatMap {
                localSource.saveMyRooms(it.toEntity())
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({

            }, {
                Timber.e(it)
            })
    }

    /**
     * Pages of 10 locally stored rooms matching the query, each row mapped by convertMyRooms.
     */
    override fun findMyRooms(query: String): Observable<PagedList<ChatRoom>> {
        val dataSourceFactory = localSource.findMyListRoom(query)
        val rxList = RxPagedListBuilder(
            dataSourceFactory
                .map {
                    mapper.convertMyRooms(it)
                },
            10
        )
        return rxList.buildObservable()
    }

    /**
     * refresh=true always goes to the remote API, which also updates the local copy; otherwise the
     * local-first path is returned.
     */
    override fun getMyRoom(roomId: Long, refresh: Boolean): Observable<ChatRoom> {
        val localRoom = getMyRoomFromLocal(roomId)
        return if (refresh) {
            getMyRoomFromRemote(roomId)
        } else {
            localRoom
        }
    }

    /**
     * When onlyLocal is false, this returns local pages of 10 with no boundary callback. When it
     * is true, it uses pages of 10000 and attaches MyRoomsBoundaryCallback.
     */
    override fun getMyRooms(onlyLocal: Boolean): Observable<PagedList<ChatRoom>> {
        return if (!onlyLocal) {
            val dataSourceFactory = localSource.getMyListRoom()
            val rxList = RxPagedListBuilder(
                dataSourceFactory.map {
                    mapper.convertMyRooms(it)
                },
                10
            )
            rxList.buildObservable()
        } else {
            val dataSourceFactory = localSource.getMyListRoom()
            val rxList = RxPagedListBuilder(
                dataSourceFactory.map {
                    mapper.convertMyRooms(it)
                },
                10000
            )
            rxList.setBoundaryCallback(MyRoomsBoundaryCallback(remoteSource, localSource, mapper))
            rxList.buildObservable()
        }
    }

    /**
     * Reads the room through the local-first path and writes back a count one lower or higher. For
     * example, 5 members with flagCount=false stores 4, and a null count is treated as 0.
     */
    override fun updateMemberCountRoom(roomId: Long, flagCount: Boolean): Completable {
        return getMyRoom(roomId, false)
            .map {
                if (!flagCount) {
                    (it.totalMembers ?: 0) - 1
                } else {
                    (it.totalMembers ?: 0) + 1
                }
            }
            .flatMapCompletable {
                localSource.updateMemberCount(roomId, it)
            }
    }

    /**
     * isNotify=false resets the stored unread count to 0; true increments it, e.g. 2 becomes 3.
     */
    override fun updateUnreadCountRoom(roomId: Long, isNotify: Boolean): Completable {
        return getMyRoom(roomId, false)
            .map {
                if (!isNotify) {
                    0
                } else {
                    (it.unreadCount ?: 0) + 1
                }
            }
            .flatMapCompletable {
                localSource.updateUnreadCount(roomId, it)
            }
    }

    override fun getMyRooms(
        params: Map<String, String>,
        isMemoryOnly: Boolean
    ): Observable<List<ChatRoom>> {
        return if (isMemoryOnly) {
            getMyRoomsFromLocal()
        } else {
            // Emissions from both sources are interleaved into one stream; the remote list is also
            // cached locally.
            Observable.merge(getMyRoomsFromLocal(), getMyRoomsFromRemote())
        }
    }

    private fun getMyRoomsFromLocal(): Observable<List<ChatRoom>> {
        return localSource.getMyRooms()
            .map { mapper.convertMyRoomList(it) }
    }

    override fun getRoomByLastCommentId(lastCommentId: Long): Observable<ChatRoom> {
        return localSource.getRoomByLastCommentId(lastCommentId)
            .map { mapper.convertRoom(it)!! }
    }

    override fun updateLastMessageRoom(
        roomId: Long,
        channel: String,
        type: String,
        message: String,
        lastCommentId: Long,
        timeStamp: String
    ): Completable {
        return localSource.updateLastMessage(roomId, channel, type, message, lastCommentId, timeStamp)
    }

    override fun updateRoomBanned(roomId: Long, isBanned: Boolean): Completable {
        return localSource.updateRoomBanned(roomId, isBanned)
    }

    override fun updateRoomSuspended(roomId: Long, isSuspended: Boolean): Completable {
        return localSource.updateRoomSuspended(roomId, isSuspended)
    }

    override fun updateStatusNotificationRoom(
        roomId: Long,
        status: String
    ): Completable {
        return localSource.updateStatusNotificationRoom(roomId, status)
    }

    override fun updateUnreadCountByChannel(roomId: Long, unreadCount: Int): Completable {
        // The local update runs only when the Completable is subscribed, and any exception it
        // throws is delivered as onError.
        return Completable.fromCallable {
            localSource.updateUnreadCountByChannel(roomId, unreadCount)
        }
    }

    /** The stored room row; called off the main thread (blocks on the database read). */
    fun getRoomById(roomId: Int): com.peldavik.chat.data.payload.db.entities.ChatRoom {
        // Throws when no row is stored for this id, because data is null.
        return (localSource.getMyRoom(roomId.toLong()).blockingFirst() as GetRoomResponse).data!!
    }

    /** Inserts the row, or updates it when the room is already stored (saveMyRooms). Blocks. */
    fun insertOrUpdate(room: com.peldavik.chat.data.payload.db.entities.ChatRoom) =
        localSource.saveMyRooms(room).blockingFirst()
}
