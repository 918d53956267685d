/*
 * Fills the dependency fields of a GateEnterRoomPresenter from eight stored providers.
 * injectMembers first hands a CompositeDisposable to BasePresenter_MembersInjector, which writes
 * the field the base presenter declares. It then sets the seven fields this presenter declares
 * through the local static inject methods. Each provider's get is called only during
 * injectMembers, once per field. The static inject methods keep no state and can set one field
 * directly without a provider.
 */
package com.peldavik.chat.app.ui.v2.fragments.gate_room;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Its only state is the final providers, so one instance can fill any number of presenters.
 */
public final class GateEnterRoomPresenter_MembersInjector implements MembersInjector<GateEnterRoomPresenter> {
  /**
   * Feeds a field of the base presenter, not this class; the subclass injector still has to supply
   * it because injectMembers must fill inherited fields too.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider;

  /**
   * Two room lookups exist side by side: this one by unique id, and the next, a GetRoom, by plain
   * id.
   */
  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider;

  private final Provider<GetRoom> getRoomByIdUseCaseProvider;

  /**
   * The join-status use cases come in the same pair of forms, one by id and one by unique id.
   */
  private final Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider;

  private final Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<GetRoomChannelUseCase> getChannelProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependencies.
   */
  public GateEnterRoomPresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authChatRoomUseCaseProvider = authChatRoomUseCaseProvider;
    this.getRoomByUniqueIdUseCaseProvider = getRoomByUniqueIdUseCaseProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
    this.getStatusRoomByIdUseCaseProvider = getStatusRoomByIdUseCaseProvider;
    this.getStatusRoomByUniqueIdUseCaseProvider = getStatusRoomByUniqueIdUseCaseProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.getChannelProvider = getChannelProvider;
  }

  @Override
  public void injectMembers(GateEnterRoomPresenter instance) {
    // The inherited field is written before any subclass field. If the CompositeDisposable
    // provider throws, none of the seven fields below are set; if a later provider throws, the
    // fields before it stay set.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectAuthChatRoomUseCase(instance, authChatRoomUseCaseProvider.get());
    injectGetRoomByUniqueIdUseCase(instance, getRoomByUniqueIdUseCaseProvider.get());
    injectGetRoomByIdUseCase(instance, getRoomByIdUseCaseProvider.get());
    injectGetStatusRoomByIdUseCase(instance, getStatusRoomByIdUseCaseProvider.get());
    injectGetStatusRoomByUniqueIdUseCase(instance, getStatusRoomByUniqueIdUseCaseProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectGetChannel(instance, getChannelProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the injector typed as MembersInjector so callers
   * see only injectMembers.
   */
  public static MembersInjector<GateEnterRoomPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider) {
    return new GateEnterRoomPresenter_MembersInjector(compositeDisposableProvider, authChatRoomUseCaseProvider, getRoomByUniqueIdUseCaseProvider, getRoomByIdUseCaseProvider, getStatusRoomByIdUseCaseProvider, getStatusRoomByUniqueIdUseCaseProvider, roomDbPersistenceProvider, getChannelProvider);
  }

  /**
   * Stored as given, with no null check, like every inject method here.
   */
  public static void injectAuthChatRoomUseCase(GateEnterRoomPresenter instance,
      AuthChatRoomUseCase authChatRoomUseCase) {
    instance.authChatRoomUseCase = authChatRoomUseCase;
  }

  /**
   * The qualifier "APIGetChannel" picks which GetRoomChannelUseCase binding fills getChannel.
   */
  @Named("APIGetChannel")
  public static void injectGetChannel(GateEnterRoomPresenter instance, GetRoomChannelUseCase getChannel) {
    instance.getChannel = getChannel;
  }

  /**
   * Here the GetRoom type fills a field named getRoomByIdUseCase, and the qualifier "APIGetRoom"
   * selects its binding.
   */
  @Named("APIGetRoom")
  public static void injectGetRoomByIdUseCase(GateEnterRoomPresenter instance,
      GetRoom getRoomByIdUseCase) {
    instance.getRoomByIdUseCase = getRoomByIdUseCase;
  }

  public static void injectGetRoomByUniqueIdUseCase(GateEnterRoomPresenter instance,
      GetRoomByUniqueId getRoomByUniqueIdUseCase) {
    instance.getRoomByUniqueIdUseCase = getRoomByUniqueIdUseCase;
  }

  /**
   * Sets the by-id status lookup; the by-unique-id counterpart follows in injectMembers.
   */
  public static void injectGetStatusRoomByIdUseCase(GateEnterRoomPresenter instance,
      StatusJoinedRoomById getStatusRoomByIdUseCase) {
    instance.getStatusRoomByIdUseCase = getStatusRoomByIdUseCase;
  }

  public static void injectGetStatusRoomByUniqueIdUseCase(GateEnterRoomPresenter instance,
      StatusJoinedRoomByUniqueId getStatusRoomByUniqueIdUseCase) {
    instance.getStatusRoomByUniqueIdUseCase = getStatusRoomByUniqueIdUseCase;
  }

  /**
   * RoomDbPersistence is set next to last, before getChannel, so a failing getChannel provider
   * still leaves it assigned.
   */
  public static void injectRoomDbPersistence(GateEnterRoomPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }
}
