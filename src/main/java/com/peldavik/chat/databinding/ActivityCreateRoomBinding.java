/*
 * Holds typed references to the views of the activity_create_room layout, so callers reach them as
 * fields instead of looking each one up by id. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by id, wraps the included action bar in its own
 * binding, and passes everything to the private constructor. If any required view is absent, bind
 * throws instead of returning a partly filled object, so every public field of an instance a
 * caller holds is non-null. The fields are final and never change after construction.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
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

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateRoom;

  @NonNull
  public final ImageButton btnDecreaseMember;

  @NonNull
  public final ImageButton btnIncreaseMember;

  @NonNull
  public final ShapeableImageView btnUploadLogo;

  @NonNull
  public final ShapeableImageView civUploadedImage;

  @NonNull
  public final EditText etMemberLimit;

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
  public final CustomTextInputLayout ilRoomChoosePlatform;

  /**
   * Unlike the other fields this is a binding object, not a View: bind finds the root of the
   * included layout and passes it to ActionBarChatDefaultBinding.bind, so the views inside the
   * action bar are reached through this field.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final SwitchMaterial scIsPrivateRoom;

  @NonNull
  public final NestedScrollView svCreateRoom;

  @NonNull
  public final CustomTextInputLayout tilRoomName;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final ViewFlipper vfUploadImage;

  /**
   * Private, so instances come only from bind, which has already null-checked each view; the
   * constructor only stores the references.
   */
  private ActivityCreateRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateRoom,
      @NonNull ImageButton btnDecreaseMember, @NonNull ImageButton btnIncreaseMember,
      @NonNull ShapeableImageView btnUploadLogo, @NonNull ShapeableImageView civUploadedImage,
      @NonNull EditText etMemberLimit, @NonNull TextInputEditText etRoomChooseGame,
      @NonNull TextInputEditText etRoomChoosePlatform, @NonNull TextInputEditText etRoomChooseRegions,
      @NonNull TextInputEditText etRoomDescription, @NonNull TextInputEditText etRoomName,
      @NonNull CustomTextInputLayout ilRoomChoosePlatform,
      @NonNull ActionBarChatDefaultBinding layoutActionBar, @NonNull SwitchMaterial scIsPrivateRoom,
      @NonNull NestedScrollView svCreateRoom, @NonNull CustomTextInputLayout tilRoomName,
      @NonNull TextView tvAgreeTerms, @NonNull ViewFlipper vfUploadImage) {
    this.rootView = rootView;
    this.btnCreateRoom = btnCreateRoom;
    this.btnDecreaseMember = btnDecreaseMember;
    this.btnIncreaseMember = btnIncreaseMember;
    this.btnUploadLogo = btnUploadLogo;
    this.civUploadedImage = civUploadedImage;
    this.etMemberLimit = etMemberLimit;
    this.etRoomChooseGame = etRoomChooseGame;
    this.etRoomChoosePlatform = etRoomChoosePlatform;
    this.etRoomChooseRegions = etRoomChooseRegions;
    this.etRoomDescription = etRoomDescription;
    this.etRoomName = etRoomName;
    this.ilRoomChoosePlatform = ilRoomChoosePlatform;
    this.layoutActionBar = layoutActionBar;
    this.scIsPrivateRoom = scIsPrivateRoom;
    this.svCreateRoom = svCreateRoom;
    this.tilRoomName = tilRoomName;
    this.tvAgreeTerms = tvAgreeTerms;
    this.vfUploadImage = vfUploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root has no container to take layout
   * params from and is left detached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent serves only to build the
   * root's layout params, and attaching is done by hand with addView. When attachToParent is true,
   * parent must be non-null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared and stops at the first absent one. For
   * example, if both et_room_name and vf_upload_image are missing, only et_room_name is reported.
   * rootView must be a ConstraintLayout, because the constructor call casts it, and any other type
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_create_room;
      Button btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.btn_decrease_member;
      ImageButton btnDecreaseMember = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseMember == null) {
        break missingId;
      }

      id = R.id.btn_increase_member;
      ImageButton btnIncreaseMember = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseMember == null) {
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

      id = R.id.et_member_limit;
      EditText etMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (etMemberLimit == null) {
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

      id = R.id.il_room_choose_platform;
      CustomTextInputLayout ilRoomChoosePlatform = ViewBindings.findChildViewById(rootView, id);
      if (ilRoomChoosePlatform == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // The include is fetched as a plain View. The nested bind is called only after the null
      // check, so it never receives null.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.sc_is_private_room;
      SwitchMaterial scIsPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (scIsPrivateRoom == null) {
        break missingId;
      }

      id = R.id.sv_create_room;
      NestedScrollView svCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (svCreateRoom == null) {
        break missingId;
      }

      id = R.id.til_room_name;
      CustomTextInputLayout tilRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tilRoomName == null) {
        break missingId;
      }

      id = R.id.tv_agree_terms;
      TextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.vf_upload_image;
      ViewFlipper vfUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (vfUploadImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their view; the root itself is not looked up,
      // only cast.
      return new ActivityCreateRoomBinding((ConstraintLayout) rootView, btnCreateRoom,
          btnDecreaseMember, btnIncreaseMember, btnUploadLogo, civUploadedImage, etMemberLimit,
          etRoomChooseGame, etRoomChoosePlatform, etRoomChooseRegions, etRoomDescription,
          etRoomName, ilRoomChoosePlatform, binding_layoutActionBar, scIsPrivateRoom, svCreateRoom,
          tilRoomName, tvAgreeTerms, vfUploadImage);
    }
    // Control reaches this line only through a break, with id still holding the failed lookup.
    // getResourceName turns that integer into its full name in the form package:id/entry, such as
    // package:id/btn_create_room when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never get a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
