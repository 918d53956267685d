/*
 * Binds the views of the redeem-voucher item layout to twenty-one typed fields, and offers two
 * ways in. inflate creates the layout from R.layout.adapter_item_redeem_voucher and then calls
 * bind; bind works on a root that already exists. bind looks up every required ID under the root
 * in a fixed order. At the first ID not found it throws a NullPointerException carrying that ID's
 * resource name. When all are present, it casts the root to ConstraintLayout and passes everything
 * to the private constructor, and nothing changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class RedeemVoucherItemBinding implements ViewBinding {
  /**
   * The root passed to bind, or the one inflate created; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers positioned from the views they reference; they draw
   * nothing, yet bind still requires both to be present.
   */
  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final Barrier barrierGameId;

  /**
   * Declared as a TranslationTextView despite the btn prefix; the view under btn_check_game_id
   * must be of a compatible class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TranslationTextView btnCheckGameId;

  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayoutGameServer;

  /**
   * Both game ID fields and their TextInputLayouts are required by bind whatever their visibility,
   * since lookup by ID finds hidden views too.
   */
  @NonNull
  public final EditText fieldGameIdAlphanumeric;

  @NonNull
  public final EditText fieldGameIdNumber;

  /**
   * The only input typed as TranslationEditText; the other three use EditText, and each type has
   * to fit the view the layout declares for that ID.
   */
  @NonNull
  public final TranslationEditText fieldGameUsername;

  @NonNull
  public final EditText fieldZoneId;

  @NonNull
  public final ImageView imageVoucherLogo;

  /**
   * Unlike the other three TextInputLayouts it lacks the inputLayout prefix; bind finds it under
   * input_game_username.
   */
  @NonNull
  public final TextInputLayout inputGameUsername;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayoutGameIdAlphanumeric;

  @NonNull
  public final TextInputLayout inputLayoutGameIdNumber;

  /**
   * Only located here; this class attaches no adapter to it.
   */
  @NonNull
  public final Spinner spinnerGameServer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textVoucherItem;

  @NonNull
  public final TextView textVoucherName;

  /**
   * Private; it stores the twenty-one references as given, with no checks, so the non-null
   * guarantee rests entirely on bind.
   */
  private RedeemVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButton, @NonNull Barrier barrierGameId,
      @NonNull TranslationTextView btnCheckGameId, @NonNull Button buttonRedeem,
      @NonNull CardView cardView1, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayoutGameServer,
      @NonNull EditText fieldGameIdAlphanumeric, @NonNull EditText fieldGameIdNumber,
      @NonNull TranslationEditText fieldGameUsername, @NonNull EditText fieldZoneId,
      @NonNull ImageView imageVoucherLogo, @NonNull TextInputLayout inputGameUsername,
      @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayoutGameIdAlphanumeric,
      @NonNull TextInputLayout inputLayoutGameIdNumber, @NonNull Spinner spinnerGameServer,
      @NonNull TextView textView1, @NonNull TextView textVoucherItem,
      @NonNull TextView textVoucherName) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.barrierGameId = barrierGameId;
    this.btnCheckGameId = btnCheckGameId;
    this.buttonRedeem = buttonRedeem;
    this.cardView1 = cardView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayoutGameServer = constraintLayoutGameServer;
    this.fieldGameIdAlphanumeric = fieldGameIdAlphanumeric;
    this.fieldGameIdNumber = fieldGameIdNumber;
    this.fieldGameUsername = fieldGameUsername;
    this.fieldZoneId = fieldZoneId;
    this.imageVoucherLogo = imageVoucherLogo;
    this.inputGameUsername = inputGameUsername;
    this.inputLayout2 = inputLayout2;
    this.inputLayoutGameIdAlphanumeric = inputLayoutGameIdAlphanumeric;
    this.inputLayoutGameIdNumber = inputLayoutGameIdNumber;
    this.spinnerGameServer = spinnerGameServer;
    this.textView1 = textView1;
    this.textVoucherItem = textVoucherItem;
    this.textVoucherName = textVoucherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout parameters for the new root; with a null parent, the root's layout attributes meant
    // for its container are dropped.
    View root = inflater.inflate(R.layout.adapter_item_redeem_voucher, parent, false);
    // Attaching happens here instead, and parent must then be non-null, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown while the new
    // view already sits in parent.
    return bind(root);
  }

  @NonNull
  public static RedeemVoucherItemBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, which after a break is the missing one.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if R.id.field_zone_id
      // is missing, the eleven lookups before it succeed, id is set to field_zone_id, its lookup
      // returns null, and the break skips the remaining nine.
      id = R.id.barrier_button;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.barrier_game_id;
      Barrier barrierGameId = ViewBindings.findChildViewById(rootView, id);
      if (barrierGameId == null) {
        break missingId;
      }

      id = R.id.btn_check_game_id;
      TranslationTextView btnCheckGameId = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGameId == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      Button buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      // The inner ConstraintLayouts are found under the root like any other view; only the root
      // itself is cast to ConstraintLayout, at the constructor call.
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_game_server;
      ConstraintLayout constraintLayoutGameServer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGameServer == null) {
        break missingId;
      }

      id = R.id.field_game_id_alphanumeric;
      EditText fieldGameIdAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameIdAlphanumeric == null) {
        break missingId;
      }

      id = R.id.field_game_id_number;
      EditText fieldGameIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameIdNumber == null) {
        break missingId;
      }

      id = R.id.field_game_username;
      TranslationEditText fieldGameUsername = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameUsername == null) {
        break missingId;
      }

      id = R.id.field_zone_id;
      EditText fieldZoneId = ViewBindings.findChildViewById(rootView, id);
      if (fieldZoneId == null) {
        break missingId;
      }

      id = R.id.image_voucher_logo;
      ImageView imageVoucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageVoucherLogo == null) {
        break missingId;
      }

      id = R.id.input_game_username;
      TextInputLayout inputGameUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputGameUsername == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.inputLayout_game_id_alphanumeric;
      TextInputLayout inputLayoutGameIdAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGameIdAlphanumeric == null) {
        break missingId;
      }

      id = R.id.inputLayout_game_id_number;
      TextInputLayout inputLayoutGameIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGameIdNumber == null) {
        break missingId;
      }

      id = R.id.spinner_game_server;
      Spinner spinnerGameServer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGameServer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_voucher_item;
      TextView textVoucherItem = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherItem == null) {
        break missingId;
      }

      id = R.id.text_voucher_name;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast then needs the root,
      // including one inflated above, to be a ConstraintLayout.
      return new RedeemVoucherItemBinding((ConstraintLayout) rootView, barrierButton, barrierGameId,
          btnCheckGameId, buttonRedeem, cardView1, constraintLayout1, constraintLayout2,
          constraintLayoutGameServer, fieldGameIdAlphanumeric, fieldGameIdNumber,
          fieldGameUsername, fieldZoneId, imageVoucherLogo, inputGameUsername, inputLayout2,
          inputLayoutGameIdAlphanumeric, inputLayoutGameIdNumber, spinnerGameServer, textView1,
          textVoucherItem, textVoucherName);
    }
    // getResourceName turns the failing ID into its qualified name for the message, so the
    // NullPointerException names the view this binding needs but the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
