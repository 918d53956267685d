/*
 * Gives typed access to the image and two text views of the empty-conversation layout, all under a
 * LinearLayoutCompat root. Both inflate overloads read the layout and pass its root to bind, which
 * looks up each child by id and then builds the instance through the private constructor. bind
 * also works on a view inflated elsewhere. A missing child throws instead of returning, so a
 * binding never holds a null field.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentEmptyConversationV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEmptyConversation;

  @NonNull
  public final AppCompatTextView tvSubtitleEmptyConversation;

  @NonNull
  public final AppCompatTextView tvTitleEmptyConversation;

  private FragmentEmptyConversationV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEmptyConversation,
      @NonNull AppCompatTextView tvSubtitleEmptyConversation,
      @NonNull AppCompatTextView tvTitleEmptyConversation) {
    this.rootView = rootView;
    this.ivEmptyConversation = ivEmptyConversation;
    this.tvSubtitleEmptyConversation = tvSubtitleEmptyConversation;
    this.tvTitleEmptyConversation = tvTitleEmptyConversation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyConversationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyConversationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, and
    // bind needs that root; parent only supplies layout params, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_empty_conversation_v2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyConversationV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_empty_conversation;
      AppCompatImageView ivEmptyConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyConversation == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both text views are absent the error names the
      // subtitle id.
      id = R.id.tv_subtitle_empty_conversation;
      AppCompatTextView tvSubtitleEmptyConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmptyConversation == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_conversation;
      AppCompatTextView tvTitleEmptyConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyConversation == null) {
        break missingId;
      }

      return new FragmentEmptyConversationV2Binding((LinearLayoutCompat) rootView,
          ivEmptyConversation, tvSubtitleEmptyConversation, tvTitleEmptyConversation);
    }
    // Reached only by a break, with id holding the failed lookup; that id becomes a name such as
    // com.peldavik.chat:id/tv_title_empty_conversation in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
