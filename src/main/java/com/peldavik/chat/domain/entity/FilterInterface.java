package com.peldavik.chat.domain.entity;

import com.peldavik.chat.domain.GamePlatform;

import java.util.List;

/**
 * Common shape for a filter entry: id, type, game artwork, title and supported platforms.
 */
public interface FilterInterface {
    int getIdFilter();

    String getType();

    String getGameLogo();

    String getGameBanner();

    String getTitleFilter();

    List<GamePlatform> getPlatformFilter();
}
