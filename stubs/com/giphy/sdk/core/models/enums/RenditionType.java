// Stand-in for the GIPHY SDK's rendition sizes (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    original, fixedWidth, fixedWidthStill, fixedWidthSmall, fixedWidthSmallStill
}
