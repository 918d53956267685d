// Stand-in for the GIPHY SDK's dialog themes (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.ui.themes;

public enum GPHTheme {
    Automatic, Light, Dark
}
