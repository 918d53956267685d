/*
 * Gives a PersonalChatV2Presenter its DirectMessageDataMapper by calling the stored provider in
 * injectMembers and assigning the result to the presenter's mapper field.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalChatV2Presenter_MembersInjector implements MembersInjector<PersonalChatV2Presenter> {
  private final Provider<DirectMessageDataMapper> mapperProvider;

  public PersonalChatV2Presenter_MembersInjector(
      Provider<DirectMessageDataMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(PersonalChatV2Presenter instance) {
    injectMapper(instance, mapperProvider.get());
  }

  public static MembersInjector<PersonalChatV2Presenter> create(
      Provider<DirectMessageDataMapper> mapperProvider) {
    return new PersonalChatV2Presenter_MembersInjector(mapperProvider);
  }

  /**
   * Direct field write with no null check. Callers that bypass injectMembers can set the mapper
   * themselves through this method.
   */
  public static void injectMapper(PersonalChatV2Presenter instance,
      DirectMessageDataMapper mapper) {
    instance.mapper = mapper;
  }
}
