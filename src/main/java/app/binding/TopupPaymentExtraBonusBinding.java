package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.co.obrolia.R;

public final class TopupPaymentExtraBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewPelbeVexHeader;

  @NonNull
  public final LinearLayout viewPelbeVexContent;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final Button btnSubmitPhoneNumber;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ProgressBar loadingPelbeVex;

  @NonNull
  public final TextView tvErrorTry;

  @NonNull
  public final RecyclerView listPelbeVex;

  @NonNull
  public final TextView tvNotEligibleNumber;

  @NonNull
  public final TextView tvEligibleNumber;

  @NonNull
  public final TextView tvBonusNotEligible;

  private TopupPaymentExtraBonusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewPelbeVexHeader, @NonNull LinearLayout viewPelbeVexContent, @NonNull EditText editPhoneNumber, @NonNull Button btnSubmitPhoneNumber, @NonNull TextView tvMessage, @NonNull ProgressBar loadingPelbeVex, @NonNull TextView tvErrorTry, @NonNull RecyclerView listPelbeVex, @NonNull TextView tvNotEligibleNumber, @NonNull TextView tvEligibleNumber, @NonNull TextView tvBonusNotEligible) {
    this.rootView = rootView;
    this.viewPelbeVexHeader = viewPelbeVexHeader;
    this.viewPelbeVexContent = viewPelbeVexContent;
    this.editPhoneNumber = editPhoneNumber;
    this.btnSubmitPhoneNumber = btnSubmitPhoneNumber;
    this.tvMessage = tvMessage;
    this.loadingPelbeVex = loadingPelbeVex;
    this.tvErrorTry = tvErrorTry;
    this.listPelbeVex = listPelbeVex;
    this.tvNotEligibleNumber = tvNotEligibleNumber;
    this.tvEligibleNumber = tvEligibleNumber;
    this.tvBonusNotEligible = tvBonusNotEligible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupPaymentExtraBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupPaymentExtraBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topup_payment_pelbe_vex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupPaymentExtraBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pelbe_vex_header;
      LinearLayout viewPelbeVexHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewPelbeVexHeader == null) {
        break missingId;
      }

      id = R.id.view_pelbe_vex_content;
      LinearLayout viewPelbeVexContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPelbeVexContent == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_submit_phone_number;
      Button btnSubmitPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.loading_pelbe_vex;
      ProgressBar loadingPelbeVex = ViewBindings.findChildViewById(rootView, id);
      if (loadingPelbeVex == null) {
        break missingId;
      }

      id = R.id.tv_error_try;
      TextView tvErrorTry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTry == null) {
        break missingId;
      }

      id = R.id.list_pelbe_vex;
      RecyclerView listPelbeVex = ViewBindings.findChildViewById(rootView, id);
      if (listPelbeVex == null) {
        break missingId;
      }

      id = R.id.tv_not_eligible_number;
      TextView tvNotEligibleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEligibleNumber == null) {
        break missingId;
      }

      id = R.id.tv_eligible_number;
      TextView tvEligibleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleNumber == null) {
        break missingId;
      }

      id = R.id.tv_bonus_not_eligible;
      TextView tvBonusNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusNotEligible == null) {
        break missingId;
      }

      return new TopupPaymentExtraBonusBinding((LinearLayout) rootView, viewPelbeVexHeader, viewPelbeVexContent, editPhoneNumber, btnSubmitPhoneNumber, tvMessage, loadingPelbeVex, tvErrorTry, listPelbeVex, tvNotEligibleNumber, tvEligibleNumber, tvBonusNotEligible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
