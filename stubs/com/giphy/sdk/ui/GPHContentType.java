// Stand-in for the GIPHY SDK's content types (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif, sticker, text, emoji, recents
}
