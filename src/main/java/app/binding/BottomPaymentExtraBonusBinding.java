package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binds the extra-bonus bottom sheet. Every field is required, and the root must be a
 * ConstraintLayout.
 */
public final class BottomPaymentExtraBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ShimmerFrameLayout loadingPelbeVex;

  @NonNull
  public final RecyclerView rvExtraBonus;

  @NonNull
  public final TranslationTextView tvErrorTry;

  @NonNull
  public final TranslationTextView tvMessage;

  @NonNull
  public final View viewTop;

  private BottomPaymentExtraBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ShimmerFrameLayout loadingPelbeVex,
      @NonNull RecyclerView rvExtraBonus, @NonNull TranslationTextView tvErrorTry,
      @NonNull TranslationTextView tvMessage, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingPelbeVex = loadingPelbeVex;
    this.rvExtraBonus = rvExtraBonus;
    this.tvErrorTry = tvErrorTry;
    this.tvMessage = tvMessage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPaymentExtraBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPaymentExtraBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. With true, LayoutInflater
    // returns the parent, and bind would search the wrong tree. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_payment_extra_bonus_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPaymentExtraBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_extra_bonus;
      ShimmerFrameLayout loadingPelbeVex = ViewBindings.findChildViewById(rootView, id);
      if (loadingPelbeVex == null) {
        break missingId;
      }

      id = R.id.rv_extra_bonus;
      RecyclerView rvExtraBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraBonus == null) {
        break missingId;
      }

      id = R.id.tv_error_try;
      TranslationTextView tvErrorTry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTry == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout must give the message view
      // that same id for the lookup to match.
      id = com.peldavik.forum.R.id.tv_message;
      TranslationTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new BottomPaymentExtraBonusBinding((ConstraintLayout) rootView, btnBack,
          loadingPelbeVex, rvExtraBonus, tvErrorTry, tvMessage, viewTop);
    }
    // Reached only after a break; id then holds the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
