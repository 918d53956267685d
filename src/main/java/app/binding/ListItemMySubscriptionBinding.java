/*
 * Wraps an inflated subscription list item so callers reach its child views through typed fields
 * instead of repeated lookups. inflate builds the view tree from list_item_my_subscription and
 * hands the root to bind. bind looks up each required child by ID in a fixed order and stops at
 * the first one it cannot find, throwing with that ID's resource name. The root must be a
 * ConstraintLayout because bind casts it, and getRoot returns that same root for an adapter or
 * parent to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ListItemMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBillLabel;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final CardView container;

  @NonNull
  public final TranslationTextView labelNextBill;

  @NonNull
  public final TranslationTextView labelPrice;

  @NonNull
  public final TextView textNextBillDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every view passed here has been found
   * non-null.
   */
  private ListItemMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBillLabel, @NonNull ImageView buttonMore,
      @NonNull CardView container, @NonNull TranslationTextView labelNextBill,
      @NonNull TranslationTextView labelPrice, @NonNull TextView textNextBillDate,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrierBillLabel = barrierBillLabel;
    this.buttonMore = buttonMore;
    this.container = container;
    this.labelNextBill = labelNextBill;
    this.labelPrice = labelPrice;
    this.textNextBillDate = textNextBillDate;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a parent supplied still lets the inflater create
    // layout params from the parent. The view is attached by hand below; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception at the end.
    missingId: {
      id = R.id.barrier_bill_label;
      Barrier barrierBillLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierBillLabel == null) {
        break missingId;
      }

      id = R.id.button_more;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_next_bill;
      TranslationTextView labelNextBill = ViewBindings.findChildViewById(rootView, id);
      if (labelNextBill == null) {
        break missingId;
      }

      id = R.id.label_price;
      TranslationTextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.text_next_bill_date;
      TextView textNextBillDate = ViewBindings.findChildViewById(rootView, id);
      if (textNextBillDate == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, not the missing-view error.
      return new ListItemMySubscriptionBinding((ConstraintLayout) rootView, barrierBillLabel,
          buttonMore, container, labelNextBill, labelPrice, textNextBillDate, textPrice, textTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // if text_price is absent but every earlier view is present, the message ends in
    // id/text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
