// A stand-in for RoundedLetterView (com.github.pavlospt), which no registry serves: a round view
// that shows a short title text (initials).
package com.github.pavlospt.roundedletterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundedLetterView extends TextView {
    public RoundedLetterView(Context context) {
        super(context);
    }

    public RoundedLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
