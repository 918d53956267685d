/*
 * Binds the activity_tournament_create_success layout to a holder with one final field per
 * required child view. inflate builds the tree and calls bind, which looks up ten ids in a fixed
 * order. The first id not found ends the call with a NullPointerException that names it. Otherwise
 * bind returns a holder whose fields all point into the same tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierButtonBottom;

  @NonNull
  public final TranslationMaterialButton buttonDone;

  @NonNull
  public final TranslationMaterialButton buttonGo;

  @NonNull
  public final AppCompatImageButton buttonShare;

  @NonNull
  public final MaterialCardView cardUrl;

  @NonNull
  public final ImageView iconCongrats;

  @NonNull
  public final TranslationTextView labelDescription;

  @NonNull
  public final TranslationTextView labelPromote;

  @NonNull
  public final TranslationTextView labelTitle;

  @NonNull
  public final TextView textUrl;

  private TournamentCreateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtonBottom, @NonNull TranslationMaterialButton buttonDone,
      @NonNull TranslationMaterialButton buttonGo, @NonNull AppCompatImageButton buttonShare,
      @NonNull MaterialCardView cardUrl, @NonNull ImageView iconCongrats,
      @NonNull TranslationTextView labelDescription, @NonNull TranslationTextView labelPromote,
      @NonNull TranslationTextView labelTitle, @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.barrierButtonBottom = barrierButtonBottom;
    this.buttonDone = buttonDone;
    this.buttonGo = buttonGo;
    this.buttonShare = buttonShare;
    this.cardUrl = cardUrl;
    this.iconCongrats = iconCongrats;
    this.labelDescription = labelDescription;
    this.labelPromote = labelPromote;
    this.labelTitle = labelTitle;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_tournament_create_success, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCreateSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and id is overwritten before each one, so after a break it still
      // holds the id that failed.
      id = R.id.barrier_button_bottom;
      Barrier barrierButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonBottom == null) {
        break missingId;
      }

      id = R.id.button_done;
      TranslationMaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_go;
      TranslationMaterialButton buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.button_share;
      AppCompatImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.card_url;
      MaterialCardView cardUrl = ViewBindings.findChildViewById(rootView, id);
      if (cardUrl == null) {
        break missingId;
      }

      id = R.id.icon_congrats;
      ImageView iconCongrats = ViewBindings.findChildViewById(rootView, id);
      if (iconCongrats == null) {
        break missingId;
      }

      id = R.id.label_description;
      TranslationTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_promote;
      TranslationTextView labelPromote = ViewBindings.findChildViewById(rootView, id);
      if (labelPromote == null) {
        break missingId;
      }

      id = R.id.label_title;
      TranslationTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.text_url;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast assumes the layout's root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new TournamentCreateSuccessBinding((ConstraintLayout) rootView, barrierButtonBottom,
          buttonDone, buttonGo, buttonShare, cardUrl, iconCongrats, labelDescription, labelPromote,
          labelTitle, textUrl);
    }
    // For example, if only text_url is absent, all nine earlier lookups pass, id ends as
    // R.id.text_url, and the message ends in :id/text_url.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller with no binding, and nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
