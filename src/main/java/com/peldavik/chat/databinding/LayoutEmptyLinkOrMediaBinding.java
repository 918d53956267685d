/*
 * Binds the two text views (title and subtitle) of the layout_empty_link_or_media layout under a
 * LinearLayoutCompat root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up both children, subtitle first, and either builds the binding or throws with the
 * resource name of the first one missing.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class LayoutEmptyLinkOrMediaBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSubTitleEmptyLinkOrMedia;

  @NonNull
  public final AppCompatTextView tvTitleEmptyLinkOrMedia;

  private LayoutEmptyLinkOrMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvSubTitleEmptyLinkOrMedia,
      @NonNull AppCompatTextView tvTitleEmptyLinkOrMedia) {
    this.rootView = rootView;
    this.tvSubTitleEmptyLinkOrMedia = tvSubTitleEmptyLinkOrMedia;
    this.tvTitleEmptyLinkOrMedia = tvTitleEmptyLinkOrMedia;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLinkOrMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLinkOrMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_link_or_media, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutEmptyLinkOrMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The subtitle is checked first, so if both views are absent the error names
      // tv_sub_title_empty_link_or_media.
      id = R.id.tv_sub_title_empty_link_or_media;
      AppCompatTextView tvSubTitleEmptyLinkOrMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleEmptyLinkOrMedia == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_link_or_media;
      AppCompatTextView tvTitleEmptyLinkOrMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyLinkOrMedia == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new LayoutEmptyLinkOrMediaBinding((LinearLayoutCompat) rootView,
          tvSubTitleEmptyLinkOrMedia, tvTitleEmptyLinkOrMedia);
    }
    // getResourceName gives a name such as one ending in "id/tv_title_empty_link_or_media", so the
    // error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
