/*
 * Holds typed references to the views of one store product search list item: the buy button, the
 * card, the banner, the round game image, the slanted maintenance label, and the product name and
 * description. Callers fill these in without repeated lookups. inflate builds the item layout and
 * passes its root to bind, which looks up each child by ID in a fixed order. bind either returns
 * an instance with every reference set or throws naming the first child it could not find. All
 * references are final and set once in the private constructor, so an instance shows the view tree
 * as it was at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haozhang.lib.SlantedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationButton;

public final class AdapterItemStoreProductSearchBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot. bind casts the incoming view to ConstraintLayout
   * only after all seven children were found, so a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton btnBuy;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CircleImageView ivGame;

  @NonNull
  public final SlantedTextView tvMaintenance;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  private AdapterItemStoreProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton btnBuy, @NonNull CardView cardContainer,
      @NonNull ImageView ivBanner, @NonNull CircleImageView ivGame,
      @NonNull SlantedTextView tvMaintenance, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cardContainer = cardContainer;
    this.ivBanner = ivBanner;
    this.ivGame = ivGame;
    this.tvMaintenance = tvMaintenance;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemStoreProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets a non-null parent supply layout params. It also
    // makes inflate return the item root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.adapter_item_v3_store_product_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStoreProductSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id holding
    // the first missing view in lookup order. For example, if btnBuy is present but cardContainer
    // is absent, the error names cardContainer even if later views are also missing.
    missingId: {
      id = R.id.btnBuy;
      TranslationButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivGame;
      CircleImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      SlantedTextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new AdapterItemStoreProductSearchBinding((ConstraintLayout) rootView, btnBuy,
          cardContainer, ivBanner, ivGame, tvMaintenance, tvProductDescription, tvProductName);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
