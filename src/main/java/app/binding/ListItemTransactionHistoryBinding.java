/*
 * Binds one transaction history row layout to typed fields: two barriers, two card containers, a
 * logo image and five text views. inflate creates the row from its layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up every child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. A binding is
 * returned only when all ten children are present and the root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;

public final class ListItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that sit at the edge of the views they reference, so the
   * row's layout shifts with the content of those views.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Barrier barrierMeta;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final MaterialCardView containerStatus;

  @NonNull
  public final ShapeableImageView imageLogo;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  private ListItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull Barrier barrierMeta,
      @NonNull MaterialCardView cardContainer, @NonNull MaterialCardView containerStatus,
      @NonNull ShapeableImageView imageLogo, @NonNull TextView textCode,
      @NonNull TextView textDate, @NonNull TextView textPrice, @NonNull TextView textStatus,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.barrierMeta = barrierMeta;
    this.cardContainer = cardContainer;
    this.containerStatus = containerStatus;
    this.imageLogo = imageLogo;
    this.textCode = textCode;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent with attachToParent false, as list adapters usually do, resolves the root's
   * layout params against the parent without adding the row to it.
   */
  @NonNull
  public static ListItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the call returns the row's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.list_item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure, so only one missing view is
    // ever reported; for example, if both text_date and text_price are absent, the message names
    // text_date.
    missingId: {
      id = R.id.barrier_content;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.barrier_meta;
      Barrier barrierMeta = ViewBindings.findChildViewById(rootView, id);
      if (barrierMeta == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_status;
      MaterialCardView containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ShapeableImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a row layout with a different root type
      // fails with a ClassCastException instead of a missing-view error.
      return new ListItemTransactionHistoryBinding((ConstraintLayout) rootView, barrierContent,
          barrierMeta, cardContainer, containerStatus, imageLogo, textCode, textDate, textPrice,
          textStatus, textTitle);
    }
    // Reached only by a break, with id left at the lookup that failed; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
