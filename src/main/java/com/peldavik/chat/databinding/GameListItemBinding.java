/*
 * Binds the views of the game_list_item layout, a LinearLayout row, into one object holding its
 * image, check mark and name views. The inflate methods build the tree and pass it to bind, or
 * callers bind an existing row. bind throws on the first child id it cannot find, so a returned
 * binding has all fields set, and cvGameLayoutItem is the root itself.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Fields are final and set only after all three child lookups succeed.
 */
public final class GameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civGameImage;

  @NonNull
  public final LinearLayout cvGameLayoutItem;

  @NonNull
  public final ImageView ivGameChecked;

  @NonNull
  public final TextView tvGameName;

  private GameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civGameImage, @NonNull LinearLayout cvGameLayoutItem,
      @NonNull ImageView ivGameChecked, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civGameImage = civGameImage;
    this.cvGameLayoutItem = cvGameLayoutItem;
    this.ivGameChecked = ivGameChecked;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checked in the order image, check
   * mark, name.
   */
  @NonNull
  public static GameListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_game_image;
      ShapeableImageView civGameImage = ViewBindings.findChildViewById(rootView, id);
      if (civGameImage == null) {
        break missingId;
      }

      // The row layout is the root, which findChildViewById never returns, since it searches only
      // below rootView. It is therefore cast, not looked up; this step has no null check, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout cvGameLayoutItem = (LinearLayout) rootView;

      id = R.id.iv_game_checked;
      ImageView ivGameChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGameChecked == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new GameListItemBinding((LinearLayout) rootView, civGameImage, cvGameLayoutItem,
          ivGameChecked, tvGameName);
    }
    // id is the lookup that returned null, turned into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
