/*
 * Does the same lookup as TranslationButton in its two-argument constructor. Inside the layout
 * editor, an empty text is filled with a placeholder so the preview shows something.
 */
package id.co.obrolia.helper.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.obrolia.helper.view.ContentHelper;

import org.apache.commons.lang3.StringUtils;

import app.resources.StyleableAttrs;

/**
 * Text view whose text is replaced by the translation of the key given in its styled attribute,
 * when such a translation exists.
 */
public class TranslationTextView extends androidx.appcompat.widget.AppCompatTextView {

    public TranslationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypedArray tt = context.obtainStyledAttributes(attrs, StyleableAttrs.TranslationTextView);
            String text = tt.getString(0);
            // The text stays as set from XML when the key is missing, empty or has no translation.
            if (StringUtils.isNotEmpty(text) && ContentHelper.hasTranslation(text)) {
                String result = ContentHelper.getTranslation(text);
                setText(result);
            }
            tt.recycle();

        } else {
            // In the editor only, "Sample App" is set when the current text is null or empty.
            if (!StringUtils.isNotEmpty(getText())) {
                String result = "Sample App";
                setText(result);
            }
        }
    }

    /**
     * This constructor does no lookup.
     */
    public TranslationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
