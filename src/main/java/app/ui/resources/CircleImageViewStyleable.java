/*
 * Holds the styleable attribute array for CircleImageView and the index of each attribute within
 * it, for looking up values in the matching TypedArray.
 */
package app.ui.resources;

/**
 * Valid XML attributes for CircleImageView.
 */
public final class CircleImageViewStyleable {

    public static final int[] CircleImageView = new int[]{
            2130968779,
            2130968780,
            2130968781,
            2130968782};

    /**
     * Each index constant selects a position in the CircleImageView array, from 0 to 3, so the
     * array order and these values must be changed together.
     */
    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;
}
