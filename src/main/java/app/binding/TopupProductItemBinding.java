package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

public final class TopupProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoucherBackground;

  @NonNull
  public final CircleImageView ivVoucherLogo;

  @NonNull
  public final TextView tvMaintenance;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvVoucherPromo;

  private TopupProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoucherBackground, @NonNull CircleImageView ivVoucherLogo,
      @NonNull TextView tvMaintenance, @NonNull TextView tvProductName,
      @NonNull TextView tvVoucherPromo) {
    this.rootView = rootView;
    this.ivVoucherBackground = ivVoucherBackground;
    this.ivVoucherLogo = ivVoucherLogo;
    this.tvMaintenance = tvMaintenance;
    this.tvProductName = tvProductName;
    this.tvVoucherPromo = tvVoucherPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topup_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivVoucherBackground;
      ImageView ivVoucherBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherBackground == null) {
        break missingId;
      }

      id = R.id.ivVoucherLogo;
      CircleImageView ivVoucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherLogo == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      TextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvVoucherPromo;
      TextView tvVoucherPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPromo == null) {
        break missingId;
      }

      return new TopupProductItemBinding((ConstraintLayout) rootView, ivVoucherBackground,
          ivVoucherLogo, tvMaintenance, tvProductName, tvVoucherPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
