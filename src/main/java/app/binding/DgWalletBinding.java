package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/**
 * The dg_wallet layout: the diamond and point balances of the top-up landing's wallet banner.
 */
public final class DgWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvPointBalance;

  private DgWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDiamondBalance,
      @NonNull TextView tvPointBalance) {
    this.rootView = rootView;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvPointBalance = tvPointBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDiamondBalance;
      TextView tvDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tvPointBalance;
      TextView tvPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBalance == null) {
        break missingId;
      }

      return new DgWalletBinding((ConstraintLayout) rootView, tvDiamondBalance, tvPointBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
