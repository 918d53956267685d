/*
 * Maps an already inflated layout to typed fields: cards for online, offline and hybrid with their
 * titles and descriptions, a help image, a save button, a heading, and three included sub-layouts
 * held as their own binding objects. bind is the only way to build one. It resolves each id in a
 * fixed order and wraps included layouts with their binding's bind. If a view is missing, it
 * throws an exception that names the first id it cannot find. getRoot returns the root passed to
 * bind, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton btnTournamentTypeSave;

  @NonNull
  public final MaterialCardView cardTournamentHybrid;

  @NonNull
  public final MaterialCardView cardTournamentOffline;

  @NonNull
  public final MaterialCardView cardTournamentOnline;

  /**
   * These three fields hold binding objects rather than raw views, so children of an included
   * layout are reached through them. For example, the offline form's views are reached via
   * componentTournamentOffline.
   */
  @NonNull
  public final TournamentHybridStageBinding componentTournamentHybrid;

  @NonNull
  public final OfflineLocationFormBinding componentTournamentOffline;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TranslationTextView tvTournamentHybridDescription;

  @NonNull
  public final TranslationTextView tvTournamentHybridTitle;

  @NonNull
  public final TranslationTextView tvTournamentOfflineDescription;

  @NonNull
  public final TranslationTextView tvTournamentOfflineTitle;

  @NonNull
  public final TranslationTextView tvTournamentOnlineDescription;

  @NonNull
  public final TranslationTextView tvTournamentOnlineTitle;

  @NonNull
  public final TranslationTextView tvTournamentType;

  /**
   * Private, and bind calls it only once every lookup and nested bind has returned.
   */
  private TournamentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton btnTournamentTypeSave,
      @NonNull MaterialCardView cardTournamentHybrid,
      @NonNull MaterialCardView cardTournamentOffline,
      @NonNull MaterialCardView cardTournamentOnline,
      @NonNull TournamentHybridStageBinding componentTournamentHybrid,
      @NonNull OfflineLocationFormBinding componentTournamentOffline,
      @NonNull DividerBinding divider, @NonNull ImageView imgHelp,
      @NonNull TranslationTextView tvTournamentHybridDescription,
      @NonNull TranslationTextView tvTournamentHybridTitle,
      @NonNull TranslationTextView tvTournamentOfflineDescription,
      @NonNull TranslationTextView tvTournamentOfflineTitle,
      @NonNull TranslationTextView tvTournamentOnlineDescription,
      @NonNull TranslationTextView tvTournamentOnlineTitle,
      @NonNull TranslationTextView tvTournamentType) {
    this.rootView = rootView;
    this.btnTournamentTypeSave = btnTournamentTypeSave;
    this.cardTournamentHybrid = cardTournamentHybrid;
    this.cardTournamentOffline = cardTournamentOffline;
    this.cardTournamentOnline = cardTournamentOnline;
    this.componentTournamentHybrid = componentTournamentHybrid;
    this.componentTournamentOffline = componentTournamentOffline;
    this.divider = divider;
    this.imgHelp = imgHelp;
    this.tvTournamentHybridDescription = tvTournamentHybridDescription;
    this.tvTournamentHybridTitle = tvTournamentHybridTitle;
    this.tvTournamentOfflineDescription = tvTournamentOfflineDescription;
    this.tvTournamentOfflineTitle = tvTournamentOfflineTitle;
    this.tvTournamentOnlineDescription = tvTournamentOnlineDescription;
    this.tvTournamentOnlineTitle = tvTournamentOnlineTitle;
    this.tvTournamentType = tvTournamentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentTypeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after the labeled block names the view that failed.
    int id;
    // Each failed lookup breaks out of this block. Because lookups run in this order, if
    // card_tournament_offline and img_help are both absent, only card_tournament_offline is
    // reported and the views already found are dropped.
    missingId: {
      id = R.id.btn_tournament_type_save;
      // findChildViewById searches the views beneath rootView. It returns null when the id is
      // absent or rootView is not a ViewGroup.
      TranslationMaterialButton btnTournamentTypeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTournamentTypeSave == null) {
        break missingId;
      }

      id = R.id.card_tournament_hybrid;
      MaterialCardView cardTournamentHybrid = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentHybrid == null) {
        break missingId;
      }

      id = R.id.card_tournament_offline;
      MaterialCardView cardTournamentOffline = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentOffline == null) {
        break missingId;
      }

      id = R.id.card_tournament_online;
      MaterialCardView cardTournamentOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentOnline == null) {
        break missingId;
      }

      // For an included layout, the id belongs to the include's root view. That view is found
      // first, then handed to the nested binding's bind to resolve its own children.
      id = R.id.component_tournament_hybrid;
      View componentTournamentHybrid = ViewBindings.findChildViewById(rootView, id);
      if (componentTournamentHybrid == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so anything it throws
      // propagates before later lookups happen.
      TournamentHybridStageBinding binding_componentTournamentHybrid = TournamentHybridStageBinding.bind(componentTournamentHybrid);

      id = R.id.component_tournament_offline;
      View componentTournamentOffline = ViewBindings.findChildViewById(rootView, id);
      if (componentTournamentOffline == null) {
        break missingId;
      }
      OfflineLocationFormBinding binding_componentTournamentOffline = OfflineLocationFormBinding.bind(componentTournamentOffline);

      // divider is also an include and is wrapped the same way as the two component layouts.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      // Plain views resume here, each using the same find-then-null-check step.
      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.tv_tournament_hybrid_description;
      TranslationTextView tvTournamentHybridDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentHybridDescription == null) {
        break missingId;
      }

      id = R.id.tv_tournament_hybrid_title;
      TranslationTextView tvTournamentHybridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentHybridTitle == null) {
        break missingId;
      }

      id = R.id.tv_tournament_offline_description;
      TranslationTextView tvTournamentOfflineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentOfflineDescription == null) {
        break missingId;
      }

      id = R.id.tv_tournament_offline_title;
      TranslationTextView tvTournamentOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_tournament_online_description;
      TranslationTextView tvTournamentOnlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentOnlineDescription == null) {
        break missingId;
      }

      id = R.id.tv_tournament_online_title;
      TranslationTextView tvTournamentOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_tournament_type;
      TranslationTextView tvTournamentType = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentType == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new TournamentTypeBinding((ConstraintLayout) rootView, btnTournamentTypeSave,
          cardTournamentHybrid, cardTournamentOffline, cardTournamentOnline,
          binding_componentTournamentHybrid, binding_componentTournamentOffline, binding_divider,
          imgHelp, tvTournamentHybridDescription, tvTournamentHybridTitle,
          tvTournamentOfflineDescription, tvTournamentOfflineTitle, tvTournamentOnlineDescription,
          tvTournamentOnlineTitle, tvTournamentType);
    }
    // getResourceName turns the int id back into its package:type/entry string. For example, a
    // missing tv_tournament_type gives a message ending in id/tv_tournament_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
