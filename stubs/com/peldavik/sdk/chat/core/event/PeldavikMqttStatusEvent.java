// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.event;

/** The realtime connection's state. */
public enum PeldavikMqttStatusEvent {
    CONNECTED, DISCONNECTED, RECONNECTING
}
