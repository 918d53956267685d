/*
 * Collects the views of a screen with an app bar, search field, tab strip and pager into one
 * holder, each found once by ID. The inflate overloads produce the view tree and pass its root to
 * bind. bind checks five IDs in a fixed order. It either returns a holder whose fields are all
 * non-null, or throws a NullPointerException naming the first ID absent from the tree. The fields
 * are final, so a new holder is needed whenever the tree is rebuilt.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;

public final class FragmentMyChatRoomsV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TabLayout tlChatRoom;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final ViewPager2 vpChatRoom;

  private FragmentMyChatRoomsV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextInputEditText etSearch,
      @NonNull TabLayout tlChatRoom, @NonNull TextInputLayout tlSearch,
      @NonNull ViewPager2 vpChatRoom) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.etSearch = etSearch;
    this.tlChatRoom = tlChatRoom;
    this.tlSearch = tlSearch;
    this.vpChatRoom = vpChatRoom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChatRoomsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChatRoomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root and not the parent; the parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_chat_rooms_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChatRoomsV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id at the value that failed. For example, if appbar_layout and et_search
    // resolve but tl_chat_room does not, id still holds tl_chat_room and that name goes into the
    // message.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tl_chat_room;
      TabLayout tlChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (tlChatRoom == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.vp_chat_room;
      ViewPager2 vpChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpChatRoom == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast fails if the root is not a
      // CoordinatorLayout.
      return new FragmentMyChatRoomsV2Binding((CoordinatorLayout) rootView, appbarLayout, etSearch,
          tlChatRoom, tlSearch, vpChatRoom);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
