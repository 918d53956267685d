// Stand-in for the emoji library's manager (a renamed fork of an emoji keyboard library), which no
// registry serves. It keeps the installed provider.
package com.peldavik.manggil.emojifull;

public final class EmojiFullManager {
    private static EmojiFullProvider provider;

    private EmojiFullManager() {
    }

    public static void install(EmojiFullProvider provider) {
        EmojiFullManager.provider = provider;
    }

    public static boolean isInstalled() {
        return provider != null;
    }
}
