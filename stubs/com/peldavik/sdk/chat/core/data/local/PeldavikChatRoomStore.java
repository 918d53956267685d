// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.local;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

/**
 * The room half of the SDK's local store.
 */
public interface PeldavikChatRoomStore {
    boolean isContains(PeldavikChatRoom room);

    void add(PeldavikChatRoom room);
}
