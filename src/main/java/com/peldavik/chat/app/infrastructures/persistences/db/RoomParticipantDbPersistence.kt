package com.peldavik.chat.app.infrastructures.persistences.db

import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBannedInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsBlockedResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsRequestJoinResponseInterface
import com.peldavik.chat.data.payload.contracts.GetParticipantsSuspendedInterface
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.StatusBlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsResponseInterface
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import com.peldavik.chat.data.payload.db.participant.AddRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.BanRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.GetRoomParticipantResponse
import com.peldavik.chat.data.payload.db.participant.GetRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.InviteRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.KickRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.SuspendRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.UnbanRoomParticipantsResponse
import com.peldavik.chat.data.payload.db.participant.UnsuspendRoomParticipantsResponse
import com.peldavik.chat.data.persistences.contracts.RoomParticipantPersistenceInterface
import io.reactivex.Observable

/**
 * Local participant store. Each write casts its payload to RoomParticipant, so any other
 * implementation of the request interface throws ClassCastException.
 */
class RoomParticipantDbPersistence(private val dbService: AppDatabase):
    RoomParticipantPersistenceInterface {
    override fun kickParticipants(
        payload: KickRoomParticipantsRequestInterface,
        roomId: String
    ): Observable<KickRoomParticipantsResponse> {
        // roomId.toLong() runs at call time, so a non-numeric id throws here instead of reaching
        // the subscriber.
        return dbService.roomParticipantDao().delete(roomId.toLong(), (payload as RoomParticipant).id).toObservable()
    }

    override fun addParticipants(
        payload: AddRoomParticipantsRequestInterface,
        roomId: String
    ): Observable<AddRoomParticipantsResponse> {
        // The roomId argument is not used; the row comes from the payload. A store result of -1
        // falls back to update(payload), and that update's result becomes the response value. Any
        // other store result passes through unchanged.
        return dbService.roomParticipantDao().store(payload as RoomParticipant).toObservable().map {
            AddRoomParticipantsResponse(when (it) {
                -1L -> {
                    dbService.roomParticipantDao().update(payload).toLong()
                }
                else -> it
            })
        }
    }

    override fun banParticipants(
        payload: BannedRoomParticipantRequestInterface,
        roomId: String
    ): Observable<BanRoomParticipantsResponse> {
        // Same insert-then-update pattern as addParticipants. On -1 only bannedAt is written to
        // the existing row, keyed by payload.roomId and payload.id, and other columns keep their
        // stored values.
        return dbService.roomParticipantDao().store(payload as RoomParticipant).toObservable().map {
            BanRoomParticipantsResponse(when (it) {
                -1L -> {
                    dbService.roomParticipantDao().updateBannedStatus(payload.bannedAt, payload.roomId, payload.id).toLong()
                }
                else -> it
            })
        }
    }

    override fun blockedUsers(payload: BlockUserParticipantsRequestInterface): Observable<out BlockUserParticipantsResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun checkBlockedUsers(payload: BlockUserParticipantsRequestInterface): Observable<out StatusBlockUserParticipantsResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun getParticipantById(
        roomId: String,
        userId: String
    ): Observable<GetRoomParticipantResponse> {
        // Both conversions run inside the callable, so a non-numeric id reaches the subscriber as
        // onError rather than being thrown here.
        return Observable.fromCallable {
            GetRoomParticipantResponse(dbService.roomParticipantDao().getById(roomId.toLong(), userId.toLong())!!)
        }
    }

    override fun getParticipants(
        roomId: String,
        params: Map<String, String>
    ): Observable<GetRoomParticipantsResponse> {
        // params does not affect the query; every stored participant of the room is returned.
        return Observable.fromCallable {
            GetRoomParticipantsResponse(dbService.roomParticipantDao().getAll(roomId.toLong()))
        }
    }

    override fun getParticipantsBanned(
        roomId: String,
        params: Map<String, String>
    ): Observable<out GetParticipantsBannedInterface> {
        throw Exception("Not yet implemented")
    }

    override fun getParticipantsBlocked(params: Map<String, String>): Observable<out GetParticipantsBlockedResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun getParticipantsRequestJoin(
        roomId: String,
        params: Map<String, String>
    ): Observable<out GetParticipantsRequestJoinResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun getParticipantsSuspended(
        roomId: String,
        params: Map<String, String>
    ): Observable<out GetParticipantsSuspendedInterface> {
        throw Exception("Not yet implemented")
    }

    override fun inviteParticipants(
        payload: InviteRoomParticipantsRequestInterface,
        roomId: String
    ): Observable<InviteRoomParticipantsResponse> {
        throw Exception("Not implemented")
    }

    override fun rejectParticipants(
        payload: RejectRoomParticipantsRequestInterface,
        roomId: String
    ): Observable<out RejectRoomParticipantsResponseInterface> {
        throw Exception("Not implemented")
    }

    override fun suspendParticipants(
        payload: SuspendedRoomParticipantRequestInterface,
        roomId: String
    ): Observable<SuspendRoomParticipantsResponse> {
        // On -1 only suspendedAt is written to the existing row, keyed by the payload's roomId and
        // id.
        return dbService.roomParticipantDao().store(payload as RoomParticipant).toObservable().map {
            SuspendRoomParticipantsResponse(when (it) {
                -1L -> {
                    dbService.roomParticipantDao().updateSuspendedStatus(payload.suspendedAt, payload.roomId, payload.id).toLong()
                }
                else -> it
            })
        }
    }

    override fun unBanParticipants(
        payload: UnBannedRoomParticipantRequestInterface,
        roomId: String
    ): Observable<UnbanRoomParticipantsResponse> {
        // On -1 bannedAt is set to null on the existing row. A fresh insert stores the payload as
        // given, bannedAt included.
        return dbService.roomParticipantDao().store(payload as RoomParticipant).toObservable().map {
            UnbanRoomParticipantsResponse(when (it) {
                -1L -> {
                    dbService.roomParticipantDao().updateBannedStatus(null, payload.roomId, payload.id).toLong()
                }
                else -> it
            })
        }
    }

    override fun unBlockedUsers(payload: UnBlockUserParticipantsRequestInterface): Observable<out UnBlockUserParticipantsResponseInterface> {
        throw Exception("Not yet implemented")
    }

    override fun unsuspendParticipants(
        payload: UnSuspendedRoomParticipantRequestInterface,
        roomId: String
    ): Observable<UnsuspendRoomParticipantsResponse> {
        // Same pattern as suspendParticipants: on -1 suspendedAt is set to null on the
        // existing row.
        return dbService.roomParticipantDao().store(payload as RoomParticipant).toObservable().map {
            UnsuspendRoomParticipantsResponse(when (it) {
                -1L -> {
                    dbService.roomParticipantDao().updateSuspendedStatus(null, payload.roomId, payload.id).toLong()
                }
                else -> it
            })
        }
    }

}
