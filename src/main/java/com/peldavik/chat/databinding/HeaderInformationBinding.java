/*
 * Binds the header_information layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and, only once all are found,
 * creates an instance through the private constructor. Any instance therefore holds non-null
 * references to the root and to nine views. headerInformationContainer is not looked up: it is the
 * root itself cast to ConstraintLayout, so it is the same object getRoot returns. A missing child
 * stops binding with a NullPointerException naming the first absent id in lookup order.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the references it was
 * built with.
 */
public final class HeaderInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as this binding's root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView headerChatAvatar;

  @NonNull
  public final ImageView headerIconRight;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because
   * findChildViewById only searches beneath the view it is given.
   */
  @NonNull
  public final ConstraintLayout headerInformationContainer;

  @NonNull
  public final TextView headerRoomName;

  @NonNull
  public final TextView headerRoomSubInfo;

  @NonNull
  public final AppCompatImageView ivOfficialRoomHeader;

  @NonNull
  public final ImageView ivPrivateIcon;

  @NonNull
  public final AppCompatImageView ivPrivateRoomHeader;

  @NonNull
  public final LinearLayoutCompat llHeaderInfo;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private HeaderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView headerChatAvatar, @NonNull ImageView headerIconRight,
      @NonNull ConstraintLayout headerInformationContainer, @NonNull TextView headerRoomName,
      @NonNull TextView headerRoomSubInfo, @NonNull AppCompatImageView ivOfficialRoomHeader,
      @NonNull ImageView ivPrivateIcon, @NonNull AppCompatImageView ivPrivateRoomHeader,
      @NonNull LinearLayoutCompat llHeaderInfo) {
    this.rootView = rootView;
    this.headerChatAvatar = headerChatAvatar;
    this.headerIconRight = headerIconRight;
    this.headerInformationContainer = headerInformationContainer;
    this.headerRoomName = headerRoomName;
    this.headerRoomSubInfo = headerRoomSubInfo;
    this.ivOfficialRoomHeader = ivOfficialRoomHeader;
    this.ivPrivateIcon = ivPrivateIcon;
    this.ivPrivateRoomHeader = ivPrivateRoomHeader;
    this.llHeaderInfo = llHeaderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element get no
    // LayoutParams. Callers that need them should use the overload that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still letting a non-null
    // parent build LayoutParams from the root's attributes. Attaching is then done by the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found and skips all later lookups. Example: if header_room_name is absent, the avatar and
    // right icon are found, and the break happens with id equal to R.id.header_room_name.
    missingId: {
      id = R.id.header_chat_avatar;
      ShapeableImageView headerChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerChatAvatar == null) {
        break missingId;
      }

      id = R.id.header_icon_right;
      ImageView headerIconRight = ViewBindings.findChildViewById(rootView, id);
      if (headerIconRight == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws ClassCastException rather than reaching
      // the missing-id message.
      ConstraintLayout headerInformationContainer = (ConstraintLayout) rootView;

      id = R.id.header_room_name;
      TextView headerRoomName = ViewBindings.findChildViewById(rootView, id);
      if (headerRoomName == null) {
        break missingId;
      }

      id = R.id.header_room_sub_info;
      TextView headerRoomSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerRoomSubInfo == null) {
        break missingId;
      }

      id = R.id.iv_official_room_header;
      AppCompatImageView ivOfficialRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoomHeader == null) {
        break missingId;
      }

      id = R.id.iv_private_icon;
      ImageView ivPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateIcon == null) {
        break missingId;
      }

      id = R.id.iv_private_room_header;
      AppCompatImageView ivPrivateRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoomHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_info;
      LinearLayoutCompat llHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInfo == null) {
        break missingId;
      }

      return new HeaderInformationBinding((ConstraintLayout) rootView, headerChatAvatar,
          headerIconRight, headerInformationContainer, headerRoomName, headerRoomSubInfo,
          ivOfficialRoomHeader, ivPrivateIcon, ivPrivateRoomHeader, llHeaderInfo);
    }
    // getResourceName returns a full name of the form package:id/entry. In the example above, the
    // message therefore ends with :id/header_room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
