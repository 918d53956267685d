/*
 * Binds the fragment_empty_chat_room_v2 layout: a ConstraintLayout root with a button, an image,
 * two text views and a bar that gets its own nested binding. bind resolves bar first and wraps it
 * with ActionBarChatDefaultBinding.bind, then checks the four remaining ids. The bar field
 * therefore holds a binding object rather than a raw view.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentEmptyChatRoomV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the bar view. Views inside the bar are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ActionBarChatDefaultBinding bar;

  @NonNull
  public final AppCompatButton btnFindRoomsEmptyLanding;

  @NonNull
  public final AppCompatImageView ivEmptyLanding;

  @NonNull
  public final AppCompatTextView tvSubtitleEmptyLanding;

  @NonNull
  public final AppCompatTextView tvTitleEmptyLanding;

  private FragmentEmptyChatRoomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarChatDefaultBinding bar,
      @NonNull AppCompatButton btnFindRoomsEmptyLanding,
      @NonNull AppCompatImageView ivEmptyLanding,
      @NonNull AppCompatTextView tvSubtitleEmptyLanding,
      @NonNull AppCompatTextView tvTitleEmptyLanding) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnFindRoomsEmptyLanding = btnFindRoomsEmptyLanding;
    this.ivEmptyLanding = ivEmptyLanding;
    this.tvSubtitleEmptyLanding = tvSubtitleEmptyLanding;
    this.tvTitleEmptyLanding = tvTitleEmptyLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyChatRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyChatRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment happens through addView when attachToParent
    // is true, and a null parent in that case throws there.
    View root = inflater.inflate(R.layout.fragment_empty_chat_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyChatRoomV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The pattern is the same as the other bindings: id is set, the lookup runs, and a null breaks
    // out. The nested bind adds one extra step after the first lookup.
    missingId: {
      id = R.id.bar;
      // Fetched as a plain View because ActionBarChatDefaultBinding.bind takes a View. A missing
      // bar is reported through the break like any other id.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces first, even when
      // a later id such as tv_title_empty_landing is also missing.
      ActionBarChatDefaultBinding binding_bar = ActionBarChatDefaultBinding.bind(bar);

      id = R.id.btn_find_rooms_empty_landing;
      AppCompatButton btnFindRoomsEmptyLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnFindRoomsEmptyLanding == null) {
        break missingId;
      }

      id = R.id.iv_empty_landing;
      AppCompatImageView ivEmptyLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLanding == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty_landing;
      AppCompatTextView tvSubtitleEmptyLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmptyLanding == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_landing;
      AppCompatTextView tvTitleEmptyLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyLanding == null) {
        break missingId;
      }

      // Receives the nested binding rather than the bar view. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentEmptyChatRoomV2Binding((ConstraintLayout) rootView, binding_bar,
          btnFindRoomsEmptyLanding, ivEmptyLanding, tvSubtitleEmptyLanding, tvTitleEmptyLanding);
    }
    // id here is the last one attempted, which is the missing one. The nested bind's own failures
    // never reach this line, because they are thrown from inside that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
