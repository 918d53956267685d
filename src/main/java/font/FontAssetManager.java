/*
 * Turns a font family and a style text into Android Typefaces read from the app's assets, using
 * two caches: base faces per family and styled faces per (family, style) pair. getTypeface checks
 * the pair cache first, and otherwise loads the base face through loadTypeface and derives the
 * styled face through applyStyle.
 */
package font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.FontAssetDelegate;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

public class FontAssetManager {
    /**
     * Reused for every lookup so a cache hit allocates nothing; each getTypeface call overwrites
     * it.
     */
    private final MutablePair<String> lookupKey = new MutablePair<>(); // 2-tuple (fontFamily, style)
    private final Map<MutablePair<String>, Typeface> typefaceCacheByKey = new HashMap<>();
    private final Map<String, Typeface> typefaceCache = new HashMap<>();
    private final AssetManager assets;
    private String fileExtension = ".ttf";

    /**
     * Assets come from the callback's View context; any other callback leaves assets null.
     */
    public FontAssetManager(Drawable.Callback callback, @Nullable FontAssetDelegate delegate) {
        if (callback instanceof View) {
            assets = ((View) callback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
    }

    private Typeface loadTypeface(String fontFamily) {
        Typeface tf = typefaceCache.get(fontFamily);
        if (tf != null) {
            return tf;
        }
        // For family "Roboto" the path is fonts/Roboto.ttf under the assets root.
        String relativePath = "fonts/" + fontFamily + fileExtension;
        Typeface tf1 = Typeface.createFromAsset(assets, relativePath);
        typefaceCache.put(fontFamily, tf1);
        return tf1;
    }

    private Typeface applyStyle(Typeface tf, String style) {
        // Maps the style by case-sensitive substring onto Typeface constants: "Bold Italic" gives
        // 3 (BOLD_ITALIC), "Italic" gives 2, "Bold" gives 1, anything else 0 (NORMAL).
        int styleName = 0;
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        if (isItalic && isBold) {
            styleName = 3;
        } else if (isItalic) {
            styleName = 2;
        } else if (isBold) {
            styleName = 1;
        }

        if (tf.getStyle() == styleName) {
            return tf;
        }
        return Typeface.create(tf, styleName);
    }

    public Typeface getTypeface(String fontFamily, String style) {
        lookupKey.set(fontFamily, style);
        Typeface tf = typefaceCacheByKey.get(lookupKey);
        if (tf != null) {
            return tf;
        }
        Typeface typeface = applyStyle(loadTypeface(fontFamily), style);
        // A fresh pair is stored because lookupKey changes on the next call and would alter this
        // map entry's key.
        MutablePair<String> key = new MutablePair<>();
        key.set(fontFamily, style);
        typefaceCacheByKey.put(key, typeface);
        return typeface;
    }

    public void setDelegate(@Nullable FontAssetDelegate delegate) {
    }
}
