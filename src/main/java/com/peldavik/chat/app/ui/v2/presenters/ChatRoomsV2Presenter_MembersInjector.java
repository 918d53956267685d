/*
 * Injects seven dependencies into a ChatRoomsV2Presenter that already exists. They are two
 * room-listing use cases, a Context, a Gson, the pin and unpin use cases, and the room database
 * persistence. The providers are captured at construction and only queried inside injectMembers,
 * so creating this object resolves nothing. Each static setter is a plain field assignment with no
 * null check, so a provider that returns null leaves that presenter field null.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase;
import com.peldavik.chat.usecase.FindMyRooms;
import com.peldavik.chat.usecase.GetMyRooms;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatRoomsV2Presenter_MembersInjector implements MembersInjector<ChatRoomsV2Presenter> {
  private final Provider<GetMyRooms> getMyRoomsUseCaseProvider;

  private final Provider<FindMyRooms> findMyRoomsUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PinnedRoomUseCase> pinnedRoomApiProvider;

  private final Provider<UnPinnedRoomUseCase> unPinnedRoomApiProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  public ChatRoomsV2Presenter_MembersInjector(
      Provider<GetMyRooms> getMyRoomsUseCaseProvider,
      Provider<FindMyRooms> findMyRoomsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PinnedRoomUseCase> pinnedRoomApiProvider,
      Provider<UnPinnedRoomUseCase> unPinnedRoomApiProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider) {
    this.getMyRoomsUseCaseProvider = getMyRoomsUseCaseProvider;
    this.findMyRoomsUseCaseProvider = findMyRoomsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.pinnedRoomApiProvider = pinnedRoomApiProvider;
    this.unPinnedRoomApiProvider = unPinnedRoomApiProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
  }

  /**
   * Makes seven get() calls, one per field, in declaration order. If a later provider such as the
   * room database one throws, the earlier fields are already assigned. A caller that catches the
   * exception is left holding a partly injected presenter.
   */
  @Override
  public void injectMembers(ChatRoomsV2Presenter instance) {
    injectGetMyRoomsUseCase(instance, getMyRoomsUseCaseProvider.get());
    injectFindMyRoomsUseCase(instance, findMyRoomsUseCaseProvider.get());
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPinnedRoomApi(instance, pinnedRoomApiProvider.get());
    injectUnPinnedRoomApi(instance, unPinnedRoomApiProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
  }

  public static MembersInjector<ChatRoomsV2Presenter> create(
      Provider<GetMyRooms> getMyRoomsUseCaseProvider,
      Provider<FindMyRooms> findMyRoomsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PinnedRoomUseCase> pinnedRoomApiProvider,
      Provider<UnPinnedRoomUseCase> unPinnedRoomApiProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider) {
    return new ChatRoomsV2Presenter_MembersInjector(getMyRoomsUseCaseProvider, findMyRoomsUseCaseProvider, contextProvider, gsonProvider, pinnedRoomApiProvider, unPinnedRoomApiProvider, roomDbPersistenceProvider);
  }

  /**
   * Each static setter can be called alone to replace one field without touching the other six.
   */
  public static void injectContext(ChatRoomsV2Presenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFindMyRoomsUseCase(ChatRoomsV2Presenter instance,
      FindMyRooms findMyRoomsUseCase) {
    instance.findMyRoomsUseCase = findMyRoomsUseCase;
  }

  /**
   * Qualified as APIGetMyRooms, so the GetMyRooms value expected here is the one bound under that
   * name rather than any unqualified GetMyRooms.
   */
  @Named("APIGetMyRooms")
  public static void injectGetMyRoomsUseCase(ChatRoomsV2Presenter instance,
      GetMyRooms getMyRoomsUseCase) {
    instance.getMyRoomsUseCase = getMyRoomsUseCase;
  }

  /**
   * Whether the presenter's Gson is shared with other classes depends on the binding behind
   * gsonProvider, not on this setter.
   */
  public static void injectGson(ChatRoomsV2Presenter instance, Gson gson) {
    instance.gson = gson;
  }

  @Named("APIPinnedRooms")
  public static void injectPinnedRoomApi(ChatRoomsV2Presenter instance,
      PinnedRoomUseCase pinnedRoomApi) {
    instance.pinnedRoomApi = pinnedRoomApi;
  }

  public static void injectRoomDbPersistence(ChatRoomsV2Presenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  @Named("APIUnPinnedRooms")
  public static void injectUnPinnedRoomApi(ChatRoomsV2Presenter instance,
      UnPinnedRoomUseCase unPinnedRoomApi) {
    instance.unPinnedRoomApi = unPinnedRoomApi;
  }
}
