/*
 * Binds a settings row laid out in a ConstraintLayout: a login button, a card, two icons, a
 * separator line, three translated texts and an inner menu container. bind resolves all nine
 * children by id in a fixed order. Only when every lookup succeeds does it hand them to the
 * private constructor, which stores them in final public fields. getRoot returns the outer root,
 * while menuContainer is a child looked up by its own id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class SettingsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton loginButton;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TranslationTextView appVersion;

  @NonNull
  public final TranslationTextView header;

  @NonNull
  public final TranslationTextView menuText;

  @NonNull
  public final ConstraintLayout menuContainer;

  /**
   * Parameters keep the layout id names and are stored under shorter field names; for example,
   * icRightSetting becomes rightArrow and viewMenuSetting becomes menuContainer.
   */
  private SettingsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton btnLogin, @NonNull CardView cardSettings,
      @NonNull ImageView icRightSetting, @NonNull ImageView ivIconSetting,
      @NonNull View lineSeparator, @NonNull TranslationTextView tvAppVersion,
      @NonNull TranslationTextView tvHeader, @NonNull TranslationTextView tvMenuSetting,
      @NonNull ConstraintLayout viewMenuSetting) {
    this.rootView = rootView;
    this.loginButton = btnLogin;
    this.settingsCard = cardSettings;
    this.rightArrow = icRightSetting;
    this.settingIcon = ivIconSetting;
    this.separator = lineSeparator;
    this.appVersion = tvAppVersion;
    this.header = tvHeader;
    this.menuText = tvMenuSetting;
    this.menuContainer = viewMenuSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in sequence, and each one overwrites id before searching. If tvAppVersion
    // is the first missing view, id still holds R.id.tvAppVersion at the break, and the five views
    // already found are dropped.
    missingId: {
      id = R.id.btnLogin;
      TranslationMaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardSettings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.icRightSetting;
      ImageView icRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (icRightSetting == null) {
        break missingId;
      }

      id = R.id.ivIconSetting;
      ImageView ivIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSetting == null) {
        break missingId;
      }

      // lineSeparator is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TranslationTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TranslationTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMenuSetting;
      TranslationTextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      // The inner container is a looked-up child with its own id rather than the root, so
      // menuContainer and getRoot() are separate references.
      id = R.id.viewMenuSetting;
      ConstraintLayout viewMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuSetting == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a ConstraintLayout,
      // with every child present, therefore fails with ClassCastException rather than the
      // missing-view error.
      return new SettingsMenuBinding((ConstraintLayout) rootView, btnLogin, cardSettings,
          icRightSetting, ivIconSetting, lineSeparator, tvAppVersion, tvHeader, tvMenuSetting,
          viewMenuSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
