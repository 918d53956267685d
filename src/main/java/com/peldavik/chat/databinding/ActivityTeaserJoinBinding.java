/*
 * Binds the room teaser-and-join layout to typed fields: cover, logo and two badge images, several
 * text views, a back button, a QButtonView, a ViewFlipper and the shared action bar. Both inflate
 * overloads end in bind. bind looks up thirteen IDs in a fixed order and wraps the action-bar view
 * in an ActionBarChatDefaultBinding. The binding is built only when all thirteen are found; the
 * first absent ID raises NullPointerException naming it. Every field is final and set once in the
 * private constructor.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ActivityTeaserJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QButtonView from the commons UI package. If the view with ID btn_join_room is some
   * other type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QButtonView btnJoinRoom;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivCoverRoom;

  /**
   * ShapeableImageView from the Material library, unlike the other image fields, which are
   * AppCompat types.
   */
  @NonNull
  public final ShapeableImageView ivLogoRoom;

  @NonNull
  public final AppCompatImageView ivOfficialRoom;

  @NonNull
  public final AppCompatImageView ivPrivateRoom;

  /**
   * This is a nested binding, not a raw view; bind wraps the view found under layout_action_bar.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final AppCompatTextView tvCaptionRoom;

  @NonNull
  public final AppCompatTextView tvCountChannels;

  @NonNull
  public final AppCompatTextView tvCountMembers;

  @NonNull
  public final AppCompatTextView tvNameRoom;

  @NonNull
  public final AppCompatTextView tvTextGreetingTeaser;

  @NonNull
  public final ViewFlipper vfBtnContent;

  /**
   * Five AppCompatTextView arguments sit next to each other, so a swapped pair would still
   * compile. Keep the argument order in bind matched to these parameter names.
   */
  private ActivityTeaserJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull QButtonView btnJoinRoom, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivCoverRoom, @NonNull ShapeableImageView ivLogoRoom,
      @NonNull AppCompatImageView ivOfficialRoom, @NonNull AppCompatImageView ivPrivateRoom,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull AppCompatTextView tvCaptionRoom, @NonNull AppCompatTextView tvCountChannels,
      @NonNull AppCompatTextView tvCountMembers, @NonNull AppCompatTextView tvNameRoom,
      @NonNull AppCompatTextView tvTextGreetingTeaser, @NonNull ViewFlipper vfBtnContent) {
    this.rootView = rootView;
    this.btnJoinRoom = btnJoinRoom;
    this.ivBack = ivBack;
    this.ivCoverRoom = ivCoverRoom;
    this.ivLogoRoom = ivLogoRoom;
    this.ivOfficialRoom = ivOfficialRoom;
    this.ivPrivateRoom = ivPrivateRoom;
    this.layoutActionBar = layoutActionBar;
    this.tvCaptionRoom = tvCaptionRoom;
    this.tvCountChannels = tvCountChannels;
    this.tvCountMembers = tvCountMembers;
    this.tvNameRoom = tvNameRoom;
    this.tvTextGreetingTeaser = tvTextGreetingTeaser;
    this.vfBtnContent = vfBtnContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaserJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaserJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters and attaching is done below, so attachToParent set
    // to true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_teaser_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaserJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The reported ID is the earliest absent one in this order. If iv_back and vf_btn_content are
    // both gone, the message names iv_back.
    missingId: {
      id = R.id.btn_join_room;
      QButtonView btnJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinRoom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover_room;
      AppCompatImageView ivCoverRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRoom == null) {
        break missingId;
      }

      id = R.id.iv_logo_room;
      ShapeableImageView ivLogoRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRoom == null) {
        break missingId;
      }

      id = R.id.iv_official_room;
      AppCompatImageView ivOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRoom == null) {
        break missingId;
      }

      id = R.id.iv_private_room;
      AppCompatImageView ivPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoom == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.tv_caption_room;
      AppCompatTextView tvCaptionRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionRoom == null) {
        break missingId;
      }

      id = R.id.tv_count_channels;
      AppCompatTextView tvCountChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChannels == null) {
        break missingId;
      }

      id = R.id.tv_count_members;
      AppCompatTextView tvCountMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMembers == null) {
        break missingId;
      }

      id = R.id.tv_name_room;
      AppCompatTextView tvNameRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRoom == null) {
        break missingId;
      }

      id = R.id.tv_text_greeting_teaser;
      AppCompatTextView tvTextGreetingTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGreetingTeaser == null) {
        break missingId;
      }

      id = R.id.vf_btn_content;
      ViewFlipper vfBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (vfBtnContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTeaserJoinBinding((ConstraintLayout) rootView, btnJoinRoom, ivBack,
          ivCoverRoom, ivLogoRoom, ivOfficialRoom, ivPrivateRoom, binding_layoutActionBar,
          tvCaptionRoom, tvCountChannels, tvCountMembers, tvNameRoom, tvTextGreetingTeaser,
          vfBtnContent);
    }
    // Maps the numeric id saved by the failed check to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
