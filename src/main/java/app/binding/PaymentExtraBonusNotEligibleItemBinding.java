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
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binds one not-eligible extra-bonus row. Field names drop the tv_ prefix of their ids: detail,
 * expiredAt and name map to tv_detail, tv_expired_at and tv_name.
 */
public final class PaymentExtraBonusNotEligibleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView detail;

  @NonNull
  public final TextView expiredAt;

  @NonNull
  public final TextView name;

  private PaymentExtraBonusNotEligibleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView detail, @NonNull TextView expiredAt, @NonNull TextView name) {
    this.rootView = rootView;
    this.detail = detail;
    this.expiredAt = expiredAt;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentExtraBonusNotEligibleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the row root. Attaching, if asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_payment_extra_bonus_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentExtraBonusNotEligibleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_detail;
      TranslationTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_expired_at;
      TextView expiredAt = ViewBindings.findChildViewById(rootView, id);
      if (expiredAt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PaymentExtraBonusNotEligibleItemBinding((ConstraintLayout) rootView, detail,
          expiredAt, name);
    }
    // Names the first id whose lookup failed; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
