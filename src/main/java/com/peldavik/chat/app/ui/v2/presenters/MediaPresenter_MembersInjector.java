/*
 * Supplies a MediaPresenter with the same kind of dependency LinkPresenter_MembersInjector gives
 * LinkPresenter: one GetRoomFileList, read from the stored provider and written into getFileList.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.usecase.GetRoomFileList;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Whether the media and link presenters share one GetRoomFileList or get separate ones is decided
 * by the binding behind the provider, not here.
 */
public final class MediaPresenter_MembersInjector implements MembersInjector<MediaPresenter> {
  private final Provider<GetRoomFileList> getFileListProvider;

  public MediaPresenter_MembersInjector(Provider<GetRoomFileList> getFileListProvider) {
    this.getFileListProvider = getFileListProvider;
  }

  @Override
  public void injectMembers(MediaPresenter instance) {
    injectGetFileList(instance, getFileListProvider.get());
  }

  public static MembersInjector<MediaPresenter> create(
      Provider<GetRoomFileList> getFileListProvider) {
    return new MediaPresenter_MembersInjector(getFileListProvider);
  }

  public static void injectGetFileList(MediaPresenter instance, GetRoomFileList getFileList) {
    instance.getFileList = getFileList;
  }
}
