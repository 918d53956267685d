package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import javax.inject.Named

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import javax.inject.Inject

/**
 * Written for this build: no file held it. Only the members its callers use: the fields that
 * ListChannelsPresenter_MembersInjector fills; AppComponent fills them when the presenter is made.
 */
class ListChannelsPresenter : BasePresenter() {

    @Inject
    lateinit var channelDbPersistence: ChannelDbPersistence
    @Inject
    @field:Named("DBDeleteChannels")
    lateinit var deleteChannelsDBByRoom: DeleteRoomChannelsUseCase
    @Inject
    @field:Named("APIGetChannels")
    lateinit var getChannelsAPI: GetRoomChannelsUseCase
    @Inject
    @field:Named("DBGetChannels")
    lateinit var getChannelsDB: GetRoomChannelsUseCase
    @Inject
    lateinit var getOnlineParticipants: GetOnlineParticipantsCallUseCase
    @Inject
    lateinit var meetDataMapper: MeetDataMapper
    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence
    @Inject
    lateinit var userData: UserData

    init {
        AppComponent.getComponent().inject(this)
    }
}
