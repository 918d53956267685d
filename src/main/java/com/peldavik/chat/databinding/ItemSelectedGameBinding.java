/*
 * Holds typed references to the seven child views of the item_selected_game layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and call bind. bind finds each
 * child by id in declaration order and builds the instance only after all seven are found, so
 * every field is non-null. If a child is absent, bind stops at it and throws a
 * NullPointerException naming its resource id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ItemSelectedGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvGame;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivGameLogo;

  /**
   * Typed as plain View, so a view of any class under iv_gradient is accepted, and callers get
   * only View methods through this field.
   */
  @NonNull
  public final View ivGradient;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvGameName;

  /**
   * Like ivGradient, this is held as a plain View, so its id may belong to any view class.
   */
  @NonNull
  public final View viewGameSelected;

  private ItemSelectedGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvGame, @NonNull AppCompatImageView ivBackground,
      @NonNull ShapeableImageView ivGameLogo, @NonNull View ivGradient,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvGameName,
      @NonNull View viewGameSelected) {
    this.rootView = rootView;
    this.cvGame = cvGame;
    this.ivBackground = ivBackground;
    this.ivGameLogo = ivGameLogo;
    this.ivGradient = ivGradient;
    this.ivSelected = ivSelected;
    this.tvGameName = tvGameName;
    this.viewGameSelected = viewGameSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching happens through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cv_game;
      MaterialCardView cvGame = ViewBindings.findChildViewById(rootView, id);
      if (cvGame == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_game_logo;
      ShapeableImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      // Because the target type is View, this lookup can fail only when the id is absent, never on
      // the view's class.
      View ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.viewGameSelected;
      View viewGameSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewGameSelected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type throws
      // ClassCastException instead of returning a binding.
      return new ItemSelectedGameBinding((ConstraintLayout) rootView, cvGame, ivBackground,
          ivGameLogo, ivGradient, ivSelected, tvGameName, viewGameSelected);
    }
    // id holds the last id tried. For example, when the first six lookups succeed and
    // viewGameSelected is missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
