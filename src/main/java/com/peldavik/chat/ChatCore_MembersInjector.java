/*
 * Sets the roomRepository field of an already created ChatCore. Each injectMembers call takes a
 * value from the supplied Provider and passes it to the static injectRoomRepository, which does
 * the plain field assignment and can also be called directly with a repository obtained elsewhere.
 */
package com.peldavik.chat;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatCore_MembersInjector implements MembersInjector<ChatCore> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  public ChatCore_MembersInjector(Provider<RoomRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  public static MembersInjector<ChatCore> create(
      Provider<RoomRepository> roomRepositoryProvider) {
    return new ChatCore_MembersInjector(roomRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatCore instance) {
    injectRoomRepository(instance, roomRepositoryProvider.get());
  }

  @Named("APIRoomRepository")
  public static void injectRoomRepository(ChatCore instance, RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }
}
