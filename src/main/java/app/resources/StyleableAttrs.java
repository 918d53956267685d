package app.resources;

import id.co.obrolia.R;

/**
 * The attribute arrays of the project's custom views (declared in res/values/obrolia-pages.xml).
 * Callers read the values by index, in the order the arrays list them.
 */
public final class StyleableAttrs {

    public static final int[] TranslationTextView = R.styleable.TranslationTextView;

    public static final int[] TranslationButton = R.styleable.TranslationButton;

    public static final int[] TranslationChipView = R.styleable.TranslationChipView;

    public static final int[] TranslationEditText = R.styleable.TranslationEditText;

    public static final int[] ClosedQuestionView = R.styleable.ClosedQuestionView;

    public static final int[] DgContentHighlightSliderView = R.styleable.DgContentHighlightSliderView;

    public static final int[] DgNewsUpdateContentPerSectionView = R.styleable.DgNewsUpdateContentPerSectionView;
}
