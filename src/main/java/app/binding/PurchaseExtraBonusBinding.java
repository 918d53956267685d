package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/**
 * Holds the views of the extra bonus item layout. Both references are set once in the constructor
 * and never change.
 */
public final class PurchaseExtraBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView extraBonus;

  private PurchaseExtraBonusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView extraBonus) {
    this.root = rootView;
    this.extraBonus = extraBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. The inflater never
   * attaches, so bind gets this layout's own root rather than the parent.
   */
  @NonNull
  public static PurchaseExtraBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_purchase_payment_confirmation_extra_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id. The root must be a ConstraintLayout or the
   * cast fails.
   */
  @NonNull
  public static PurchaseExtraBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_extra_bonus;
      TextView extraBonus = ViewBindings.findChildViewById(rootView, id);
      if (extraBonus == null) {
        break missingId;
      }

      return new PurchaseExtraBonusBinding((ConstraintLayout) rootView, extraBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
