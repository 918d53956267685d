/*
 * Binds the item_all_game layout, whose root is a LinearLayout, to an image view and a text view
 * found by id. inflate creates the views and calls bind. bind returns an immutable instance only
 * when both children exist, and otherwise throws a NullPointerException naming the missing id.
 * cvItemFilterAll is the root itself, so it and getRoot refer to the same object.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemAllGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvItemFilterAll;

  @NonNull
  public final ImageView ivAllGameChecked;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so instances come only from bind with all references non-null.
   */
  private ItemAllGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItemFilterAll,
      @NonNull ImageView ivAllGameChecked, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.cvItemFilterAll = cvItemFilterAll;
    this.ivAllGameChecked = ivAllGameChecked;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply LayoutParams without
    // auto-attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException and never reaches the missing-id message. This is the same
      // object passed to the constructor as rootView.
      LinearLayout cvItemFilterAll = (LinearLayout) rootView;

      id = R.id.iv_all_game_checked;
      // If iv_all_game_checked is absent, the break leaves id equal to R.id.iv_all_game_checked
      // and tv_game_name is not searched.
      ImageView ivAllGameChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAllGameChecked == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemAllGameBinding((LinearLayout) rootView, cvItemFilterAll, ivAllGameChecked,
          tvGameName);
    }
    // getResourceName gives a name of the form package:id/entry for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
