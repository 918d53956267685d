// Stand-in for the emoji library's keyboard popup (a renamed fork of an emoji keyboard library),
// which no registry serves. It shows no keyboard; it only tracks whether it was asked to show.
package com.peldavik.manggil.emojifull;

import android.view.View;
import android.widget.EditText;

public final class EmojiPopup {
    /** Called with the clicked emoji's view and text. */
    public interface OnEmojiClickListener {
        void onEmojiClick(View view, String emoji);
    }

    private final View rootView;
    private final EditText editText;
    private boolean showing;

    private EmojiPopup(View rootView, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public static final class Builder {
        private final View rootView;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setOnEmojiClickListener(OnEmojiClickListener listener) {
            return this;
        }

        public EmojiPopup build(EditText editText) {
            return new EmojiPopup(rootView, editText);
        }
    }
}
