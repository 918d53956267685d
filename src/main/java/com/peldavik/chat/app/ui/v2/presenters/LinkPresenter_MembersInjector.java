/*
 * Gives a LinkPresenter its single dependency, a GetRoomFileList use case. injectMembers reads the
 * stored provider and assigns the result to the presenter's getFileList field.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.usecase.GetRoomFileList;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LinkPresenter_MembersInjector implements MembersInjector<LinkPresenter> {
  private final Provider<GetRoomFileList> getFileListProvider;

  public LinkPresenter_MembersInjector(Provider<GetRoomFileList> getFileListProvider) {
    this.getFileListProvider = getFileListProvider;
  }

  /**
   * Each call reads the provider again and overwrites getFileList.
   */
  @Override
  public void injectMembers(LinkPresenter instance) {
    injectGetFileList(instance, getFileListProvider.get());
  }

  public static MembersInjector<LinkPresenter> create(
      Provider<GetRoomFileList> getFileListProvider) {
    return new LinkPresenter_MembersInjector(getFileListProvider);
  }

  public static void injectGetFileList(LinkPresenter instance, GetRoomFileList getFileList) {
    instance.getFileList = getFileList;
  }
}
