package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Holds the views of activity_payment_extra_bonus_not_eligible_detail. The layout must declare
 * these exact classes. A plain TextView under item_tv_bonus, for example, fails with
 * ClassCastException rather than the missing-view exception.
 */
public final class ExtraBonusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TranslationTextView tvBonus;

  @NonNull
  public final TranslationTextView tvTnc;

  @NonNull
  public final TextView tvBonusName;

  @NonNull
  public final TextView tvExpiredAt;

  @NonNull
  public final AdvancedWebView webTnc;

  /**
   * Parameters keep the item_ prefix of their resource IDs and the fields drop it. separatorLine
   * comes from item_option_separator_line, tvBonus from item_tv_bonus and tvTnc from item_tv_tnc.
   */
  private ExtraBonusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull View itemOptionSeparatorLine,
      @NonNull TranslationTextView itemTvBonus, @NonNull TranslationTextView itemTvTnc,
      @NonNull TextView tvBonusName, @NonNull TextView tvExpiredAt,
      @NonNull AdvancedWebView webTnc) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.separatorLine = itemOptionSeparatorLine;
    this.tvBonus = itemTvBonus;
    this.tvTnc = itemTvTnc;
    this.tvBonusName = tvBonusName;
    this.tvExpiredAt = tvExpiredAt;
    this.webTnc = webTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtraBonusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraBonusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Only attachToParent adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_extra_bonus_not_eligible_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBonusDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Checks run in alphabetical order of ID name. If btn_close and web_tnc are both absent,
      // only btn_close is reported.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.item_option_separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.item_tv_bonus;
      TranslationTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.item_tv_tnc;
      TranslationTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_bonus_name;
      TextView tvBonusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusName == null) {
        break missingId;
      }

      id = R.id.tv_expired_at;
      TextView tvExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredAt == null) {
        break missingId;
      }

      id = R.id.web_tnc;
      AdvancedWebView webTnc = ViewBindings.findChildViewById(rootView, id);
      if (webTnc == null) {
        break missingId;
      }

      // The root cast still throws if the layout root is not a ConstraintLayout.
      return new ExtraBonusDetailBinding((ConstraintLayout) rootView, btnClose, separatorLine,
          tvBonus, tvTnc, tvBonusName, tvExpiredAt, webTnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
