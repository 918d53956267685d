// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.mention;

import android.graphics.Color;

/** How an inserted mention looks: its text colour. */
public class MentionSpanConfig {
    public final int normalTextColor;

    MentionSpanConfig(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public static class Builder {
        private int textColor = Color.BLUE;

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public MentionSpanConfig build() {
            return new MentionSpanConfig(textColor);
        }
    }
}
