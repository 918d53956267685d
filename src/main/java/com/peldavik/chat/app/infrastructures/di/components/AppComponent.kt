/*
 * Declares the app-wide Dagger component that fills the @Inject members of an activity,
 * presenters, use cases, a mapper and messaging helpers. A caller gets a component through
 * getComponent and passes itself to the matching inject overload, which is chosen by the
 * argument's static type. No modules are listed, so every dependency must come from an
 * @Inject-annotated constructor. Dependencies scoped @Singleton are cached inside the component
 * instance.
 */
package com.peldavik.chat.app.infrastructures.di.components

import com.peldavik.chat.ChatCore
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter
import com.peldavik.chat.app.ui.presenters.MainPresenter
import com.peldavik.chat.app.ui.presenters.MainServicePresenter
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter
import com.peldavik.chat.app.ui.presenters.SearchPresenter
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter
import com.peldavik.chat.app.ui.v2.presenters.JoinByLinkPresenter
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.usecase.BaseUseCase

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
interface AppComponent {

    fun inject(activity: MyChatRoomsActivity)

    fun inject(presenter: StatusJoinedPresenter)
    fun inject(presenter: SearchPresenter)
    fun inject(presenter: ChatRoomPresenter)
    fun inject(presenter: UserDetailPresenter)
    fun inject(presenter: JoinChatRoomPresenter)
    fun inject(presenter: DirectMessageListPresenter)
    fun inject(presenter: CreateRoomPresenter)
    fun inject(presenter: CreateChannelPresenter)
    fun inject(presenter: ChatOnBoardingPresenter)
    fun inject(presenter: UserProfileSheetPresenter)
    fun inject(presenter: TopGameRoomsPresenter)
    fun inject(presenter: ChatRoomsPresenter)
    fun inject(presenter: ParticipantPresenter)
    fun inject(presenter: ListChannelsPresenter)
    fun inject(presenter: RoomMemberSettingPresenter)
    fun inject(presenter: ReportRoomPresenter)
    fun inject(presenter: RoomChannelSettingPresenter)
    fun inject(presenter: BlockedUsersPresenter)
    fun inject(presenter: UserListBlockedPresenter)
    fun inject(presenter: MainServicePresenter)
    fun inject(presenter: MainPresenter)
    fun inject(presenter: RoomDetailPresenter)
    fun inject(presenter: ListBadgeSheetPresenter)
    fun inject(presenter: UserProfileBadgeSheetPresenter)
    /**
     * Injecting through the BasePresenter type fills only the members declared on BasePresenter
     * and its supertypes. Fields that a subclass declares need that subclass's own overload, such
     * as the ones above.
     */
    fun inject(presenter: BasePresenter)
    fun inject(presenter: ReportUserSheetPresenter)
    fun inject(presenter: InviteFriendsPresenter)
    fun inject(presenter: LandingChatRoomV2Presenter)
    fun inject(presenter: RoomInfoSettingPresenter)
    fun inject(presenter: UserDetailV2Presenter)
    fun inject(presenter: CreateCustomGamePresenter)

    /**
     * The v2 presenters work the same way. A presenter left off this list gets only what a listed
     * supertype's overload injects, if there is one.
     */
    fun inject(presenter: RoutingPresenter)
    fun inject(presenter: AboutPresenter)
    fun inject(presenter: ChatRoomsV2Presenter)
    fun inject(presenter: LinkPresenter)
    fun inject(presenter: MediaPresenter)
    fun inject(presenter: MembersPresenter)
    fun inject(presenter: PersonalChatV2Presenter)
    fun inject(presenter: RoomChatDetailPresenter)
    fun inject(presenter: RoomDiscoveryPresenter)
    fun inject(presenter: FindRoomsv2Presenter)
    fun inject(presenter: JoinByLinkPresenter)
    fun inject(presenter: TeaserJoinPresenter)
    fun inject(presenter: GateEnterRoomPresenter)

    fun inject(chatCore: ChatCore)

    /**
     * The parameter name has no effect on injection, because Dagger uses only the parameter type.
     */
    fun inject(用: DirectMessageDataMapper)
    /**
     * As with BasePresenter, a use case passed here receives only the members declared on
     * BaseUseCase and its supertypes.
     */
    fun inject(useCase: BaseUseCase)


    /**
     * Both Firebase helpers use the same parameter name, which is allowed because the overloads
     * differ by type.
     */
    fun inject(verySpecialForFirebaseUtility: FirebaseUtil)
    fun inject(verySpecialForFirebaseUtility: PushNotificationUtil)

    /**
     * DGMqttClient and UnsuspendWorker reuse that parameter name, and only their types decide
     * which overload is called.
     */
    fun inject(verySpecialForFirebaseUtility: DGMqttClient)

    fun inject(verySpecialForFirebaseUtility: UnsuspendWorker)

    companion object{
        fun getComponent() : AppComponent = DaggerAppComponent.create()
    }
}
