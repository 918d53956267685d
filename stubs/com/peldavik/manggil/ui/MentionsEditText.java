// Stand-in for the mention library's MentionsEditText (a renamed fork of a mention widget), which no
// registry serves. Only the members the app calls.
package com.peldavik.manggil.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat input that holds mentions; here a plain text field. */
public class MentionsEditText extends AppCompatEditText {
    public MentionsEditText(Context context) {
        super(context);
    }

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
