// Stand-in for the GIPHY SDK's grid layouts (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.ui.themes;

public enum GridType {
    waterfall, carousel
}
