/*
 * Only the two-argument constructor does the lookup. Outside the layout editor it reads the key
 * from the first attribute of its styleable set, and it keeps the XML text when the key is empty
 * or has no translation.
 */
package id.co.obrolia.helper.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import id.co.obrolia.helper.view.ContentHelper;

import org.apache.commons.lang3.StringUtils;

import app.resources.StyleableAttrs;

/**
 * Button whose text is replaced by the translation of the key given in its styled attribute,
 * when such a translation exists.
 */
public class TranslationButton extends androidx.appcompat.widget.AppCompatButton {

    public TranslationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypedArray tt = context.obtainStyledAttributes(attrs, StyleableAttrs.TranslationButton);
            String text = tt.getString(0);
            if (StringUtils.isNotEmpty(text) && ContentHelper.hasTranslation(text)) {
                String result = ContentHelper.getTranslation(text);
                setText(result);
            }
            // Recycling after the key has been read hands the typed array back to the framework,
            // so it must not be used afterwards.
            tt.recycle();
        }
    }

    /**
     * This constructor does no translation lookup.
     */
    public TranslationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
