// Stand-in for the emoji library's full emoji set (a renamed fork of an emoji keyboard library),
// which no registry serves. It carries no emoji art.
package com.peldavik.manggil.emojifull;

public class EmojiFullProvider {
}
