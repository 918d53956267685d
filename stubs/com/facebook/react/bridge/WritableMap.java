// A stand-in for React Native's WritableMap (com.facebook.react:react-android), which no registry
// serves in the version the code uses.
package com.facebook.react.bridge;

public interface WritableMap {
}
