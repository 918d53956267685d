/*
 * Sets the two participant use-case fields of a ParticipantPresenter from providers stored at
 * construction; injectMembers fetches each with get() and assigns it through a static helper that
 * can also set that field alone.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParticipantPresenter_MembersInjector implements MembersInjector<ParticipantPresenter> {
  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  private final Provider<GetChannelParticipantsUseCase> getChannelParticipantsProvider;

  public ParticipantPresenter_MembersInjector(
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetChannelParticipantsUseCase> getChannelParticipantsProvider) {
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
    this.getChannelParticipantsProvider = getChannelParticipantsProvider;
  }

  public static MembersInjector<ParticipantPresenter> create(
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetChannelParticipantsUseCase> getChannelParticipantsProvider) {
    return new ParticipantPresenter_MembersInjector(getRoomParticipantsProvider, getChannelParticipantsProvider);
  }

  // Room participants are assigned before channel participants; if the first get() throws, neither
  // field changes.
  @Override
  public void injectMembers(ParticipantPresenter instance) {
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
    injectGetChannelParticipants(instance, getChannelParticipantsProvider.get());
  }

  // The APIGetRoomParticipants and APIGetChannelParticipants names mark which qualified binding
  // supplies each field; the two use-case types differ, so the providers cannot be swapped without
  // a compile error.
  @Named("APIGetRoomParticipants")
  public static void injectGetRoomParticipants(ParticipantPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    instance.getRoomParticipants = getRoomParticipants;
  }

  @Named("APIGetChannelParticipants")
  public static void injectGetChannelParticipants(ParticipantPresenter instance,
      GetChannelParticipantsUseCase getChannelParticipants) {
    instance.getChannelParticipants = getChannelParticipants;
  }
}
