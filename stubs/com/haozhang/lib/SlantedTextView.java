// Stand-in for SlantedTextView (com.haozhang.lib), which no registry serves. A plain view.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    public SlantedTextView(Context context) {
        super(context);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String text;

    public SlantedTextView setText(String text) {
        this.text = text;
        postInvalidate();
        return this;
    }
}
