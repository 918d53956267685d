/*
 * Binds a section with a heading and two selectable cards, one for single mode and one for multi
 * mode. Each card has an image, a title and a description. Only bind is offered, so callers must
 * already hold the section's root view, typically from a parent binding or an inflated layout.
 * bind looks up all nine children in a fixed order and either returns an instance with every
 * reference set or throws naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ProductModeCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The multi and single fields form two parallel sets (card, image, title, description), which
   * lets callers style one card as selected and the other as not using the same code path.
   */
  @NonNull
  public final MaterialCardView cardMulti;

  @NonNull
  public final MaterialCardView cardSingle;

  @NonNull
  public final ShapeableImageView imageMulti;

  @NonNull
  public final ShapeableImageView imageSingle;

  @NonNull
  public final TranslationTextView labelMultiDesc;

  @NonNull
  public final TranslationTextView labelMultiTitle;

  @NonNull
  public final TranslationTextView labelSingleDesc;

  @NonNull
  public final TranslationTextView labelSingleTitle;

  /**
   * Heading above both cards, separate from either card's own title.
   */
  @NonNull
  public final TranslationTextView labelTitle;

  private ProductModeCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMulti, @NonNull MaterialCardView cardSingle,
      @NonNull ShapeableImageView imageMulti, @NonNull ShapeableImageView imageSingle,
      @NonNull TranslationTextView labelMultiDesc, @NonNull TranslationTextView labelMultiTitle,
      @NonNull TranslationTextView labelSingleDesc, @NonNull TranslationTextView labelSingleTitle,
      @NonNull TranslationTextView labelTitle) {
    this.rootView = rootView;
    this.cardMulti = cardMulti;
    this.cardSingle = cardSingle;
    this.imageMulti = imageMulti;
    this.imageSingle = imageSingle;
    this.labelMultiDesc = labelMultiDesc;
    this.labelMultiTitle = labelMultiTitle;
    this.labelSingleDesc = labelSingleDesc;
    this.labelSingleTitle = labelSingleTitle;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so the view passed in must already contain every ID checked
   * below, or this throws.
   */
  @NonNull
  public static ProductModeCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first missing view. The multi card's
    // views are checked before the single card's, and the heading is checked last.
    missingId: {
      id = R.id.card_multi;
      MaterialCardView cardMulti = ViewBindings.findChildViewById(rootView, id);
      if (cardMulti == null) {
        break missingId;
      }

      id = R.id.card_single;
      MaterialCardView cardSingle = ViewBindings.findChildViewById(rootView, id);
      if (cardSingle == null) {
        break missingId;
      }

      id = R.id.image_multi;
      ShapeableImageView imageMulti = ViewBindings.findChildViewById(rootView, id);
      if (imageMulti == null) {
        break missingId;
      }

      id = R.id.image_single;
      ShapeableImageView imageSingle = ViewBindings.findChildViewById(rootView, id);
      if (imageSingle == null) {
        break missingId;
      }

      id = R.id.label_multi_desc;
      TranslationTextView labelMultiDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelMultiDesc == null) {
        break missingId;
      }

      id = R.id.label_multi_title;
      TranslationTextView labelMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelMultiTitle == null) {
        break missingId;
      }

      id = R.id.label_single_desc;
      TranslationTextView labelSingleDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelSingleDesc == null) {
        break missingId;
      }

      id = R.id.label_single_title;
      TranslationTextView labelSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSingleTitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TranslationTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it runs only after all nine
      // children resolved.
      return new ProductModeCardsBinding((ConstraintLayout) rootView, cardMulti, cardSingle,
          imageMulti, imageSingle, labelMultiDesc, labelMultiTitle, labelSingleDesc,
          labelSingleTitle, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
