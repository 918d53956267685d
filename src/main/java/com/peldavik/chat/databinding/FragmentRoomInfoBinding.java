/*
 * Binds the view tree of the fragment_room_info layout to one object whose public final fields
 * hold its sixteen widgets: buttons, image views, text inputs with their layouts, a switch, a
 * scroll view and a view flipper. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * widget by id and throws a NullPointerException naming the first one it cannot find. Because the
 * constructor is private, a binding exists only once all sixteen views were found, so callers can
 * use every field without null checks.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.CustomTextInputLayout;

/**
 * Helper class used to inflate and bind the view for {@link R.layout#fragment_room_info}.
 */
public final class FragmentRoomInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor, and after a
   * successful bind it is never null.
   */
  @NonNull
  public final Button btnDeleteRoom;

  @NonNull
  public final Button btnUpdateRoom;

  @NonNull
  public final ShapeableImageView btnUploadLogo;

  @NonNull
  public final ShapeableImageView civUploadedImage;

  @NonNull
  public final TextInputEditText etRoomChooseGame;

  @NonNull
  public final TextInputEditText etRoomChoosePlatform;

  @NonNull
  public final TextInputEditText etRoomChooseRegions;

  @NonNull
  public final TextInputEditText etRoomDescription;

  @NonNull
  public final TextInputEditText etRoomName;

  @NonNull
  public final CustomTextInputLayout ilRoomChooseGame;

  @NonNull
  public final CustomTextInputLayout ilRoomChoosePlatform;

  @NonNull
  public final CustomTextInputLayout ilRoomChooseRegions;

  @NonNull
  public final SwitchMaterial scIsPrivateRoom;

  @NonNull
  public final NestedScrollView svEditRoom;

  @NonNull
  public final CustomTextInputLayout tilRoomName;

  @NonNull
  public final ViewFlipper vfUploadImage;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; it stores the references and touches no view.
   */
  private FragmentRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeleteRoom,
      @NonNull Button btnUpdateRoom, @NonNull ShapeableImageView btnUploadLogo,
      @NonNull ShapeableImageView civUploadedImage, @NonNull TextInputEditText etRoomChooseGame,
      @NonNull TextInputEditText etRoomChoosePlatform,
      @NonNull TextInputEditText etRoomChooseRegions, @NonNull TextInputEditText etRoomDescription,
      @NonNull TextInputEditText etRoomName, @NonNull CustomTextInputLayout ilRoomChooseGame,
      @NonNull CustomTextInputLayout ilRoomChoosePlatform,
      @NonNull CustomTextInputLayout ilRoomChooseRegions,
      @NonNull SwitchMaterial scIsPrivateRoom, @NonNull NestedScrollView svEditRoom,
      @NonNull CustomTextInputLayout tilRoomName, @NonNull ViewFlipper vfUploadImage) {
    this.rootView = rootView;
    this.btnDeleteRoom = btnDeleteRoom;
    this.btnUpdateRoom = btnUpdateRoom;
    this.btnUploadLogo = btnUploadLogo;
    this.civUploadedImage = civUploadedImage;
    this.etRoomChooseGame = etRoomChooseGame;
    this.etRoomChoosePlatform = etRoomChoosePlatform;
    this.etRoomChooseRegions = etRoomChooseRegions;
    this.etRoomDescription = etRoomDescription;
    this.etRoomName = etRoomName;
    this.ilRoomChooseGame = ilRoomChooseGame;
    this.ilRoomChoosePlatform = ilRoomChoosePlatform;
    this.ilRoomChooseRegions = ilRoomChooseRegions;
    this.scIsPrivateRoom = scIsPrivateRoom;
    this.svEditRoom = svEditRoom;
    this.tilRoomName = tilRoomName;
    this.vfUploadImage = vfUploadImage;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // LayoutInflater.inflate then returns the layout's own root rather than the parent; passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_room_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails the same way
    // whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and id always holds the one being searched for, so on a
      // break it names exactly the view that was not found. If several are absent, only the
      // earliest is reported: btn_delete_room before btn_update_room, for example.
      id = R.id.btn_delete_room;
      Button btnDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoom == null) {
        break missingId;
      }

      id = R.id.btn_update_room;
      Button btnUpdateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRoom == null) {
        break missingId;
      }

      id = R.id.btn_upload_logo;
      ShapeableImageView btnUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLogo == null) {
        break missingId;
      }

      id = R.id.civ_uploaded_image;
      ShapeableImageView civUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (civUploadedImage == null) {
        break missingId;
      }

      id = R.id.et_room_choose_game;
      TextInputEditText etRoomChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (etRoomChooseGame == null) {
        break missingId;
      }

      id = R.id.et_room_choose_platform;
      TextInputEditText etRoomChoosePlatform = ViewBindings.findChildViewById(rootView, id);
      if (etRoomChoosePlatform == null) {
        break missingId;
      }

      id = R.id.et_room_choose_regions;
      TextInputEditText etRoomChooseRegions = ViewBindings.findChildViewById(rootView, id);
      if (etRoomChooseRegions == null) {
        break missingId;
      }

      id = R.id.et_room_description;
      TextInputEditText etRoomDescription = ViewBindings.findChildViewById(rootView, id);
      if (etRoomDescription == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      TextInputEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.il_room_choose_game;
      CustomTextInputLayout ilRoomChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (ilRoomChooseGame == null) {
        break missingId;
      }

      id = R.id.il_room_choose_platform;
      CustomTextInputLayout ilRoomChoosePlatform = ViewBindings.findChildViewById(rootView, id);
      if (ilRoomChoosePlatform == null) {
        break missingId;
      }

      id = R.id.il_room_choose_regions;
      CustomTextInputLayout ilRoomChooseRegions = ViewBindings.findChildViewById(rootView, id);
      if (ilRoomChooseRegions == null) {
        break missingId;
      }

      id = R.id.sc_is_private_room;
      SwitchMaterial scIsPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (scIsPrivateRoom == null) {
        break missingId;
      }

      id = R.id.sv_edit_room;
      NestedScrollView svEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (svEditRoom == null) {
        break missingId;
      }

      id = R.id.til_room_name;
      CustomTextInputLayout tilRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tilRoomName == null) {
        break missingId;
      }

      id = R.id.vf_upload_image;
      ViewFlipper vfUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (vfUploadImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so bind must receive the root of this layout and not
      // some inner view.
      return new FragmentRoomInfoBinding((ConstraintLayout) rootView, btnDeleteRoom, btnUpdateRoom,
          btnUploadLogo, civUploadedImage, etRoomChooseGame, etRoomChoosePlatform,
          etRoomChooseRegions, etRoomDescription, etRoomName, ilRoomChooseGame,
          ilRoomChoosePlatform, ilRoomChooseRegions, scIsPrivateRoom, svEditRoom, tilRoomName,
          vfUploadImage);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, such as
    // com.peldavik.chat:id/btn_delete_room, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever holds a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
