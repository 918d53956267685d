/*
 * Turns incoming chat push payloads, from Firebase or Huawei, into Android notifications. Each
 * message is mapped into a NotificationModel kept in a field, and small classifier methods test
 * its id or type to pick a path. Chat, call, mention and reply payloads first resolve the comment
 * and the room, from the local data store or the API, before building. Moderation payloads build a
 * deeplink notification directly, and a kick also deletes the local room. The notification's large
 * icon comes from a cached avatar file, a download, or a bundled fallback, and it is posted on the
 * UI thread through one shared instance.
 */
package com.peldavik.chat.app.infrastructures.notifications.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.PeldavikImageUtil
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.convertHtmlEntities
import com.peldavik.chat.app.misc.downloadChatFiles
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.activities.DeeplinkActivity
import com.peldavik.chat.data.payload.db.entities.Channel
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.domain.NotificationModel
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.NotificationListener
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.BuildVersionUtil
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements NotificationListener so comments delivered by the SDK reach onHandlePushNotification,
 * while raw FCM and HMS messages come in through the two handleNotification overloads.
 */
class PushNotificationUtil : NotificationListener {
  /**
   * These lateinit fields are filled by the injection call in init, so they are ready as soon as
   * the constructor returns.
   */
  @Inject lateinit var userData: UserData
  @Inject lateinit var channelParticipantDbPersistence: ChannelParticipantDbPersistence
  @Inject lateinit var roomDbPersistence: RoomDbPersistence
  @Inject lateinit var notificationDataMapper: NotificationDataMapper
  @Inject lateinit var appDatabase: AppDatabase
  @Inject lateinit var dmMapper: DirectMessageDataMapper
  @Inject lateinit var roomMapper: RoomDataMapper
  @Inject lateinit var hasher: Sha1Hasher

  /**
   * Written by each handleNotification call and read later inside asynchronous callbacks, so a
   * second payload arriving mid-flow changes what the earlier flow builds.
   */
  private var notificationModel: NotificationModel? = null

  /**
   * Set from the payload, from an API fetch, or from onHandlePushNotification; buildNotification
   * reads its sender and processRoomNotification reads its extras.
   */
  private var peldavikComment: PeldavikComment? = null

  init {
    AppComponent.getComponent().inject(this)
  }

  /**
   * Routes a resolved room: a direct room is built at once, while a group room is first looked up
   * as a channel in the local database and passed on to processRoomNotification.
   */
  private fun handleNotificationClicked(context: Context, room: PeldavikChatRoom) {
    if (!room.isGroup) {
      // Long.toInt keeps only the low 32 bits, so a room id of 4294967297 becomes notification id
      // 1.
      buildNotification(context, dmMapper.convertPeldavikRoomFromSDK(room).toParcelable(), room.id.toInt(), false, true)
    } else {
      appDatabase.channelDao().getChannelByChannelRoomId(room.id)
          .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe({
            processRoomNotification(context, it)
          }, {
            Timber.e(it)
          })
    }
  }

  private fun buildNotification(
      context: Context,
      roomData: Parcelable?,
      notifId: Int,
      deeplink: Boolean,
      goToChatMessage: Boolean
  ) {
    val sender = peldavikComment?.sender

    // Skips messages sent by the current user; with no comment the sender is null, so this only
    // returns if userName is null as well.
    if (sender == userData.userName) {
      return
    }

    // A channel must exist before posting on API 26 and later; calling this again with the same id
    // does not create a second channel.
    if (BuildVersionUtil.isOreoOrHigher()) {
      val name = NOTIFICATION_NAME
      val channel = NotificationChannel(
          NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH
      )
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(channel)
    }

    try {
      val intentNotification: Intent =
          if (!deeplink){
            Intent(context, ChatRoomActivity::class.java)
          } else {
            Intent(context, DeeplinkActivity::class.java)
          }

      // Moderation notifications pass null here, so the opened activity gets no room extra.
      if (roomData != null) {
        intentNotification.putExtra("chatRoomData", roomData)
      }

      intentNotification.putExtra(
          "com.peldavik.chat.go_to_chat_message",
          goToChatMessage
      )
      intentNotification.putExtra("id.co.obrolia.deeplink_or_pushnotif",true)
      // NEW_TASK is needed because the context may not be an Activity, and CLEAR_TOP reuses an
      // existing instance of the target by clearing activities above it.
      intentNotification.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
          Intent.FLAG_ACTIVITY_CLEAR_TOP
      // Each notification id uses its own request code, so FLAG_UPDATE_CURRENT only rewrites the
      // extras of the PendingIntent for that id.
      val pendingIntent = PendingIntent.getActivity(
          context,
          notifId,
          intentNotification,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )

      // Title and text come from the model's translation for the user's locale, and both are null
      // when the model is null.
      val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
          .setContentTitle(notificationModel?.getTitleTranslation(userData.locale))
          .setContentIntent(pendingIntent)
          .setContentText(
              notificationModel?.getMessageTranslation(userData.locale)?.convertHtmlEntities()
          )
          .setTicker(notificationModel?.getMessageTranslation(userData.locale)?.convertHtmlEntities())
          .setSmallIcon(
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) R.drawable.ic_notif_dunia_games else R.drawable.ic_q_dg_logo
          )
          .setColor(context.getColorByCompat(R.color.colorAccent))
          .setGroup("CHAT_NOTIF_$notifId")
          .setAutoCancel(true)
          .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

      // A null id turns into an empty string here.
      val avatarId = if(deeplink)
        // Deeplink notifications take the avatar key from roomId, other notifications from
        // directMessageId, both read from the en translation.
        notificationModel?.translation?.en?.roomId?.toString() ?: ""
      else
        notificationModel?.translation?.en?.directMessageId?.toString() ?: ""

      // An empty id falls back to the default avatar URL as hash source
      val avatarUrl = avatarId.run { if (this.isEmpty()) "https://i1.wp.com/cdn.auth0.com/avatars/dg.png?ssl=1" else this }
      // The hash names the cached avatar file, and the same hash is handed to the download below,
      // so later notifications with the same key can take the cached branch.
      val avatarHash = hasher.hash(avatarUrl)
      val avatarFile = PeldavikFileUtil.generateAvatarFilePath(context, avatarHash)

      // A cached avatar lets the notification be built and shown synchronously with no network
      // call.
      if (avatarFile.exists()) {
        builder.setLargeIcon(PeldavikImageUtil.getAvatarFromFile(context, avatarFile))
        val notification = builder.build()
        showNotification(context, notifId, notification)
      } else {
        // Downloads the payload's icon URL on the io scheduler and finishes on the main thread.
        PeldavikApi.getInstance()
            .downloadChatFiles(context, notificationModel?.icon, avatarHash, null, true)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ file: File ->
              builder.setLargeIcon(PeldavikImageUtil.getAvatarFromFile(context, file))
              val notification = builder.build()
              showNotification(context, notifId, notification)
            }, {
              Timber.e(it)
              // If the download fails, a bundled avatar is used so the notification is still
              // shown.
              builder.setLargeIcon(PeldavikImageUtil.getAvatarFromResource(context))
              val notification = builder.build()
              showNotification(context, notifId, notification)
            })
      }
    } catch (e: Exception) {
      // Any exception while building is only logged, and nothing is shown for this payload.
      Timber.e(e)
    }
  }

  /**
   * Matches on id: the two message ids plus the call, invitation and matchmaking ids.
   */
  @Suppress("NOTHING_TO_INLINE")
  private inline fun isChatMessagePayload() = try {
    notificationModel?.id == "peldavik_channel_message" ||
        notificationModel?.id == "peldavik_direct_message" ||
        notificationModel?.id == "peldavik_call_single" ||
        notificationModel?.id == "peldavik_channel_call" ||
        notificationModel?.id == "peldavik_room_invitation" ||
        notificationModel?.id == "peldavik_new_matchmaking"
  } catch (e: Exception) {
    Timber.e(e)
    false
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun isCallPayload() = try {
    notificationModel?.id == "peldavik_call_single" ||
        notificationModel?.id == "peldavik_channel_call"
  } catch (e: Exception) {
    Timber.e(e)
    false
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun isRoomModerationMessagePayload() = try {
    notificationModel?.id == "peldavik_room_suspend" ||
        notificationModel?.id == "peldavik_room_unsuspend" ||
        notificationModel?.id == "peldavik_room_ban" ||
        notificationModel?.id == "peldavik_room_unban" ||
        notificationModel?.id == "peldavik_room_kick"
  } catch (e: Exception) {
    Timber.e(e)
    false
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun isExcludePushNotifPayload() = try {
    notificationModel?.type == "peldavik_new_post_comment"
  } catch (e: Exception) {
    Timber.e(e)
    false
  }

  @Suppress("NOTHING_TO_INLINE")
  private inline fun isChannelMentionOrReplyPayload() = try {
    notificationModel?.type == "peldavik_channel_mention" || notificationModel?.type == "peldavik_reply_message"
  } catch (e: Exception) {
    Timber.e(e)
    false
  }

  /**
   * Deletes the room from the local database; a missing room id is sent as "0".
   */
  private inline fun removeRoom() {
    val roomIdRemove = notificationModel?.getRoomId()
    roomDbPersistence.deleteRoom((roomIdRemove ?: 0).toString())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({}, {
          Timber.e(it)
        })
  }

  /**
   * All of the routing runs inside the callback passed to getAuthenticationStatus, and both the
   * callback and the call are wrapped so errors are logged and never thrown.
   */
  private fun onPrepareSetupDataNotification(context: Context) {
    try {
        PeldavikApplication.getAuthenticationStatus({
            try {
            if (isChatMessagePayload() || isCallPayload() || isChannelMentionOrReplyPayload()) {
                val roomId = notificationModel?.getRoomId()
                // The comment is first rebuilt from the payload's translation id.
                peldavikComment = notificationDataMapper.convertFromPeldavikComment(
                    notificationModel?.translation?.id
                )
                if (peldavikComment == null) {
                    // Fetches one previous message for the room, using 0 when the room id is
                    // missing; doOnNext stores each emitted comment on the io thread before the
                    // main-thread subscriber sees it.
                    PeldavikApi.getInstance()
                        .getPreviousMessagesById(roomId?.toLong() ?: 0L, 1)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnNext { comment: PeldavikComment ->
                            peldavikComment = comment
                            saveComment()
                        }
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ Timber.d(it.toString()) },
                            { t: Throwable ->
                                Timber.e(t)
                                // Both error and completion call prepareNotification, so a failed
                                // fetch still yields a notification, possibly without a comment.
                                prepareNotification(context)
                            },
                            { prepareNotification(context) })
                } else {
                    saveComment()
                    prepareNotification(context)
                }
                // The notification is prepared only once the comment is known or the fetch ends.
            } else if (isRoomModerationMessagePayload()) {
                // Only a kick deletes the local room; every moderation payload then gets a
                // deeplink notification with no room data that does not jump to a message.
                if (notificationModel?.id == "peldavik_room_kick") {
                    removeRoom()
                }
                // A missing room id yields null, and then no notification is built.
                val notifId = notificationModel?.getRoomId()?.toInt()
                notifId?.let {
                    buildNotification(context, null, it, true, false)
                }
            }
            } catch (e: Exception) {
                Timber.e(e)
            }
        })
    } catch (e: Exception) {
        Timber.e(e)
    }
  }

  /**
   * Stores the current comment field in the SDK data store.
   */
  private inline fun saveComment() {
    PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
  }

  private fun prepareNotification(context: Context) {
      try {
          val roomId = notificationModel?.getRoomId()
          // A null room id throws here and is only logged by the catch below, so no notification
          // follows.
          val room = PeldavikCore.getDataStore().getChatRoom(roomId!!.toLong())
          // The room is fetched again when it is missing locally or lacks uniqueId or distinctId;
          // the fetched room is stored before routing.
          if (room == null || room.uniqueId == null || room.distinctId == null) {
              PeldavikApi.getInstance()
                  .getChatRoomInfo(roomId.toLong())
                  .subscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .doOnNext { peldavikChatRoom: PeldavikChatRoom? ->
                      PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
                  }
                  .subscribe({
                      handleNotificationClicked(context, it)
                  }, { t: Throwable? ->
                      Timber.e(t)
                  })
          } else {
              room.let {
                  handleNotificationClicked(context, it)
              }
          }
      } catch (e: Exception) {
          Timber.e(e)
      }
  }

  /**
   * Loads the local room for the channel's dgRoomId and builds a notification unless the room is
   * muted or suspended.
   */
  private fun processRoomNotification(context: Context, data: Channel) {
    roomDbPersistence.getRoom(data.dgRoomId.toString())
        .map { it.data }
        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ roomDB ->
          val room = roomDB?.let { roomMapper.convertRoomFromDB(it) }
          // A missing room counts as neither muted nor suspended, so a notification is still
          // built, with null room data.
          val isMuted = room?.isMuted ?: false
          val isSuspended = room?.isSuspended ?: false
          if (!isMuted && !isSuspended) {
            // The channel id comes from the comment's channels_id extra and stays null when there
            // is no comment or the comment has no extras.
            val roomData = room?.toParcelable(
                toChannelId = peldavikComment?.extras?.let { extra ->
                  extra.getLong("channels_id")
                }
            )
            // The notification id comes from the channel's roomId, not from dgRoomId.
            buildNotification(context, roomData, data.roomId.toInt(), true, true)
          }
        }, {
          Timber.e(it)
        })

  }

  /**
   * Posting with an id already on screen replaces that notification instead of adding another.
   */
  private fun showNotification(context: Context, notifId: Int, notification: Notification) {
    PeldavikAndroidUtil.runOnUIThread {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notifId, notification)
    }
  }

  /**
   * Firebase entry point; a null message is ignored, and the mapped model replaces any previous
   * one.
   */
  fun handleNotification(message: RemoteMessage?, context: Context) {
    if (message != null) {
        notificationModel = notificationDataMapper.convertFromRemoteMessageFirebase(message)
        if (!isExcludePushNotifPayload()) {
            onPrepareSetupDataNotification(context)
        }
    }
  }

  /**
   * Huawei entry point, identical to the Firebase path apart from the mapper call.
   */
  fun handleNotification(message: com.huawei.hms.push.RemoteMessage?, context: Context) {
    if (message != null) {
        notificationModel = notificationDataMapper.convertFromHuaweiRemoteMessage(message)
        if (!isExcludePushNotifPayload()) {
            onPrepareSetupDataNotification(context)
        }
    }
  }

  /**
   * Stores the SDK comment in the field and the data store but builds no notification itself.
   */
  override fun onHandlePushNotification(context: Context, peldavikComment: PeldavikComment) {
    this.peldavikComment = peldavikComment
    PeldavikCore.getDataStore().addOrUpdate(peldavikComment)
  }

  companion object {
    /**
     * Volatile makes a newly published instance visible to threads that read it outside the lock.
     */
    @Volatile private var instance: PushNotificationUtil? = null

    private const val NOTIFICATION_NAME: String = "Chat"
    private const val NOTIFICATION_CHANNEL_ID: String = "com.peldavik.chat.notification.channel"

    @JvmStatic
    fun instance(): PushNotificationUtil = instance ?: synchronized(this) {
        instance ?: PushNotificationUtil().also { instance = it }
    }
  }
}
