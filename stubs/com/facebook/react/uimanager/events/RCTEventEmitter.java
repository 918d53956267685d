// A stand-in for React Native's RCTEventEmitter (com.facebook.react:react-android), which no registry
// serves in the version the code uses.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
