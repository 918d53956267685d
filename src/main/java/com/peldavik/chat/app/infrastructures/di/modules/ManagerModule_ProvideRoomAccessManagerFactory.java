/*
 * Supplies the concrete RoomChatAccessManagerImpl from ManagerModule's provideRoomAccessManager,
 * which takes no arguments. The factory stores only that module and calls it on every get.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRoomAccessManagerFactory implements Provider<RoomChatAccessManagerImpl> {
  private final ManagerModule module;

  public ManagerModule_ProvideRoomAccessManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public RoomChatAccessManagerImpl get() {
    return provideRoomAccessManager(module);
  }

  public static ManagerModule_ProvideRoomAccessManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideRoomAccessManagerFactory(module);
  }

  public static RoomChatAccessManagerImpl provideRoomAccessManager(ManagerModule instance) {
    // If provideRoomAccessManager returns null, checkNotNullFromProvides throws a
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomAccessManager());
  }
}
