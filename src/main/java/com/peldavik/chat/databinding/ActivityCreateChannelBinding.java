/*
 * Wraps the inflated channel-creation screen in an object that exposes each required child view as
 * a final field. The static inflate methods build the view tree from
 * R.layout.activity_create_channel and hand its root to bind. bind finds every child by resource
 * id, binds the nested action-bar include through ActionBarChatDefaultBinding, and passes the
 * results to the private constructor. Callers get an instance only through inflate or bind, then
 * use getRoot for the view to display and the fields to reach individual widgets. A missing id
 * stops binding with a NullPointerException that names that id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.CustomTextInputLayout;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ActivityCreateChannelBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is also stored as
   * clContainerCreateChannel, so both fields refer to the same view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QButtonView btnCancel;

  @NonNull
  public final QButtonView btnCreateChannel;

  @NonNull
  public final QButtonView btnDeleteChannel;

  @NonNull
  public final QButtonView btnUpdateChannel;

  /**
   * Same object as rootView: bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clContainerCreateChannel;

  @NonNull
  public final FrameLayout containerParticipant;

  @NonNull
  public final TextInputEditText etChannelName;

  @NonNull
  public final TextInputEditText etChannelSelectMember;

  /**
   * Binding of the included action-bar layout rather than a view; its own fields reach the action
   * bar's children.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final LinearLayoutCompat llChannelType;

  @NonNull
  public final LinearLayoutCompat llCreateChannel;

  @NonNull
  public final LinearLayoutCompat llSelectedMember;

  @NonNull
  public final LinearLayoutCompat llUpdateChannel;

  @NonNull
  public final AppCompatRadioButton rbText;

  @NonNull
  public final AppCompatRadioButton rbVoice;

  @NonNull
  public final RadioGroup rgTypeChannel;

  @NonNull
  public final SwitchMaterial scIsPrivateChannel;

  @NonNull
  public final TextInputLayout tilChannelName;

  @NonNull
  public final CustomTextInputLayout tlSelectedMember;

  @NonNull
  public final AppCompatTextView tvHeaderAccessChannel;

  @NonNull
  public final AppCompatTextView tvLabelChannelName;

  @NonNull
  public final AppCompatTextView tvLabelSelectedMember;

  @NonNull
  public final AppCompatTextView tvSubAccessChannel;

  @NonNull
  public final ViewFlipper vfChannel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found non-null.
   */
  private ActivityCreateChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull QButtonView btnCancel, @NonNull QButtonView btnCreateChannel,
      @NonNull QButtonView btnDeleteChannel, @NonNull QButtonView btnUpdateChannel,
      @NonNull ConstraintLayout clContainerCreateChannel,
      @NonNull FrameLayout containerParticipant, @NonNull TextInputEditText etChannelName,
      @NonNull TextInputEditText etChannelSelectMember,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull LinearLayoutCompat llBackground, @NonNull LinearLayoutCompat llChannelType,
      @NonNull LinearLayoutCompat llCreateChannel, @NonNull LinearLayoutCompat llSelectedMember,
      @NonNull LinearLayoutCompat llUpdateChannel, @NonNull AppCompatRadioButton rbText,
      @NonNull AppCompatRadioButton rbVoice, @NonNull RadioGroup rgTypeChannel,
      @NonNull SwitchMaterial scIsPrivateChannel, @NonNull TextInputLayout tilChannelName,
      @NonNull CustomTextInputLayout tlSelectedMember,
      @NonNull AppCompatTextView tvHeaderAccessChannel,
      @NonNull AppCompatTextView tvLabelChannelName,
      @NonNull AppCompatTextView tvLabelSelectedMember,
      @NonNull AppCompatTextView tvSubAccessChannel, @NonNull ViewFlipper vfChannel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateChannel = btnCreateChannel;
    this.btnDeleteChannel = btnDeleteChannel;
    this.btnUpdateChannel = btnUpdateChannel;
    this.clContainerCreateChannel = clContainerCreateChannel;
    this.containerParticipant = containerParticipant;
    this.etChannelName = etChannelName;
    this.etChannelSelectMember = etChannelSelectMember;
    this.layoutActionBar = layoutActionBar;
    this.llBackground = llBackground;
    this.llChannelType = llChannelType;
    this.llCreateChannel = llCreateChannel;
    this.llSelectedMember = llSelectedMember;
    this.llUpdateChannel = llUpdateChannel;
    this.rbText = rbText;
    this.rbVoice = rbVoice;
    this.rgTypeChannel = rgTypeChannel;
    this.scIsPrivateChannel = scIsPrivateChannel;
    this.tilChannelName = tilChannelName;
    this.tlSelectedMember = tlSelectedMember;
    this.tvHeaderAccessChannel = tvHeaderAccessChannel;
    this.tvLabelChannelName = tvLabelChannelName;
    this.tvLabelSelectedMember = tvLabelSelectedMember;
    this.tvSubAccessChannel = tvSubAccessChannel;
    this.vfChannel = vfChannel;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until one adds it.
   */
  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent, while parent still supplies layout params. The root is then added
    // by hand. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the fixed order below. When a lookup returns null, break
   * missingId skips the return and falls through to the error code after the block. Example: if
   * btn_cancel is found but btn_create_channel is not, id equals R.id.btn_create_channel at the
   * break, and the exception message ends with that resource's name.
   */
  @NonNull
  public static ActivityCreateChannelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // reaches the error message below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create_channel;
      QButtonView btnCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateChannel == null) {
        break missingId;
      }

      id = R.id.btn_delete_channel;
      QButtonView btnDeleteChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteChannel == null) {
        break missingId;
      }

      id = R.id.btn_update_channel;
      QButtonView btnUpdateChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateChannel == null) {
        break missingId;
      }

      // The root itself serves as this container, so no lookup is done. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout. It runs before the remaining
      // lookups, so in that case no missing-id message is produced even if later views are absent.
      ConstraintLayout clContainerCreateChannel = (ConstraintLayout) rootView;

      id = R.id.container_participant;
      FrameLayout containerParticipant = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipant == null) {
        break missingId;
      }

      id = R.id.et_channel_name;
      TextInputEditText etChannelName = ViewBindings.findChildViewById(rootView, id);
      if (etChannelName == null) {
        break missingId;
      }

      id = R.id.et_channel_select_member;
      TextInputEditText etChannelSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (etChannelSelectMember == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // Looked up as a plain View because the include's root type belongs to the other binding.
      // ActionBarChatDefaultBinding.bind then resolves the action bar's own children.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.ll_background;
      LinearLayoutCompat llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_channel_type;
      LinearLayoutCompat llChannelType = ViewBindings.findChildViewById(rootView, id);
      if (llChannelType == null) {
        break missingId;
      }

      id = R.id.ll_create_channel;
      LinearLayoutCompat llCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (llCreateChannel == null) {
        break missingId;
      }

      id = R.id.ll_selected_member;
      LinearLayoutCompat llSelectedMember = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedMember == null) {
        break missingId;
      }

      id = R.id.ll_update_channel;
      LinearLayoutCompat llUpdateChannel = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateChannel == null) {
        break missingId;
      }

      id = R.id.rb_text;
      AppCompatRadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      AppCompatRadioButton rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      id = R.id.rg_type_channel;
      RadioGroup rgTypeChannel = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeChannel == null) {
        break missingId;
      }

      id = R.id.sc_is_private_channel;
      SwitchMaterial scIsPrivateChannel = ViewBindings.findChildViewById(rootView, id);
      if (scIsPrivateChannel == null) {
        break missingId;
      }

      id = R.id.til_channel_name;
      TextInputLayout tilChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tilChannelName == null) {
        break missingId;
      }

      id = R.id.tl_selected_member;
      CustomTextInputLayout tlSelectedMember = ViewBindings.findChildViewById(rootView, id);
      if (tlSelectedMember == null) {
        break missingId;
      }

      id = R.id.tv_header_access_channel;
      AppCompatTextView tvHeaderAccessChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAccessChannel == null) {
        break missingId;
      }

      id = R.id.tv_label_channel_name;
      AppCompatTextView tvLabelChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelChannelName == null) {
        break missingId;
      }

      id = R.id.tv_label_selected_member;
      AppCompatTextView tvLabelSelectedMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelectedMember == null) {
        break missingId;
      }

      id = R.id.tv_sub_access_channel;
      AppCompatTextView tvSubAccessChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccessChannel == null) {
        break missingId;
      }

      id = R.id.vf_channel;
      ViewFlipper vfChannel = ViewBindings.findChildViewById(rootView, id);
      if (vfChannel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving the same object as clContainerCreateChannel.
      return new ActivityCreateChannelBinding((ConstraintLayout) rootView, btnCancel,
          btnCreateChannel, btnDeleteChannel, btnUpdateChannel, clContainerCreateChannel,
          containerParticipant, etChannelName, etChannelSelectMember, binding_layoutActionBar,
          llBackground, llChannelType, llCreateChannel, llSelectedMember, llUpdateChannel, rbText,
          rbVoice, rgTypeChannel, scIsPrivateChannel, tilChannelName, tlSelectedMember,
          tvHeaderAccessChannel, tvLabelChannelName, tvLabelSelectedMember, tvSubAccessChannel,
          vfChannel);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
