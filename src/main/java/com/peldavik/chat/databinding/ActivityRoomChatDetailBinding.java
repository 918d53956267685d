/*
 * Wraps the room chat detail layout: the app bar, an included avatar action bar, a header menu of
 * five text entries, a tab strip and a ViewPager2. An instance comes from either inflate method or
 * from bind. Both inflate paths end in bind, which looks up every child by id, checks that it is
 * there, and hands all of them to the private constructor. The result is one immutable object
 * whose public fields are all non-null.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;

public final class ActivityRoomChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ActionBarChatAvatarBinding layoutActionBar;

  @NonNull
  public final LinearLayoutCompat llHeaderMenu;

  @NonNull
  public final TabLayout tlChatDetail;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final ViewPager2 vpChatDetail;

  /**
   * Private, and called only from bind after every lookup has passed its null check, so no field
   * of a built instance is null.
   */
  private ActivityRoomChatDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ActionBarChatAvatarBinding layoutActionBar,
      @NonNull LinearLayoutCompat llHeaderMenu, @NonNull TabLayout tlChatDetail,
      @NonNull TextView tvInvite, @NonNull TextView tvLeave, @NonNull TextView tvMute,
      @NonNull TextView tvReport, @NonNull TextView tvSettings, @NonNull ViewPager2 vpChatDetail) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.layoutActionBar = layoutActionBar;
    this.llHeaderMenu = llHeaderMenu;
    this.tlChatDetail = tlChatDetail;
    this.tvInvite = tvInvite;
    this.tvLeave = tvLeave;
    this.tvMute = tvMute;
    this.tvReport = tvReport;
    this.tvSettings = tvSettings;
    this.vpChatDetail = vpChatDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes the layout params, and the explicit
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomChatDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. If both the app bar and tv_mute
      // are missing, only appbar_layout is reported; the later view is checked only once the
      // earlier ones exist.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The found view is the root of an included layout and is bound into its own binding. That
      // call can throw about a view inside the include before any header entry here is checked.
      ActionBarChatAvatarBinding binding_layoutActionBar = ActionBarChatAvatarBinding.bind(layoutActionBar);

      id = R.id.ll_header_menu;
      LinearLayoutCompat llHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMenu == null) {
        break missingId;
      }

      id = R.id.tl_chat_detail;
      TabLayout tlChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlChatDetail == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.vp_chat_detail;
      ViewPager2 vpChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpChatDetail == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRoomChatDetailBinding((LinearLayoutCompat) rootView, appbarLayout,
          binding_layoutActionBar, llHeaderMenu, tlChatDetail, tvInvite, tvLeave, tvMute, tvReport,
          tvSettings, vpChatDetail);
    }
    // id holds the id that was tried last. getResourceName turns it into a package:id/name string,
    // such as com.peldavik.chat:id/tv_leave, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
