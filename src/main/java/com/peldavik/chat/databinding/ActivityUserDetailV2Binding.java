/*
 * Binds the activity_user_detail_v2 layout's action bar, tab layout, pager and five text views to
 * final fields. The inflate methods inflate the layout without attaching it, attach it by hand
 * when asked, and then call bind. bind checks each ID in turn and throws with the first missing
 * view's name, so an instance always holds every view.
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

import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;

public final class ActivityUserDetailV2Binding implements ViewBinding {
    /**
     * The root is a LinearLayoutCompat, unlike the first user detail binding's ConstraintLayout,
     * because bind casts to this type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    /**
     * Binding of the included action bar, reached through its own fields instead of as a View.
     */
    @NonNull
    public final ActionBarChatAvatarBinding layoutActionBar;
    @NonNull
    public final TabLayout tlUserDetail;
    @NonNull
    public final TextView tvBlockUser;
    @NonNull
    public final TextView tvInviteFriend;
    @NonNull
    public final TextView tvMuteUser;
    @NonNull
    public final TextView tvReportUser;
    @NonNull
    public final TextView tvSendGift;
    @NonNull
    public final ViewPager2 vpUserDetail;

    private ActivityUserDetailV2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull ActionBarChatAvatarBinding layoutActionBar, @NonNull TabLayout tlUserDetail,
            @NonNull TextView tvBlockUser, @NonNull TextView tvInviteFriend,
            @NonNull TextView tvMuteUser, @NonNull TextView tvReportUser,
            @NonNull TextView tvSendGift, @NonNull ViewPager2 vpUserDetail) {
        this.rootView = rootView;
        this.layoutActionBar = layoutActionBar;
        this.tlUserDetail = tlUserDetail;
        this.tvBlockUser = tvBlockUser;
        this.tvInviteFriend = tvInviteFriend;
        this.tvMuteUser = tvMuteUser;
        this.tvReportUser = tvReportUser;
        this.tvSendGift = tvSendGift;
        this.vpUserDetail = vpUserDetail;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; the parent, if any,
        // only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.activity_user_detail_v2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDetailV2Binding bind(@NonNull View rootView) {
        int id;
        // The action bar comes first in the lookup order, so a missing action bar is reported
        // before any other view. Its nested bind runs before tl_user_detail is checked.
        missingId: {
            id = R.id.layout_action_bar;
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            ActionBarChatAvatarBinding binding_layoutActionBar = ActionBarChatAvatarBinding.bind(layoutActionBar);

            id = R.id.tl_user_detail;
            TabLayout tlUserDetail = ViewBindings.findChildViewById(rootView, id);
            if (tlUserDetail == null) {
                break missingId;
            }

            id = R.id.tv_block_user;
            TextView tvBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockUser == null) {
                break missingId;
            }

            id = R.id.tv_invite_friend;
            TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriend == null) {
                break missingId;
            }

            id = R.id.tv_mute_user;
            TextView tvMuteUser = ViewBindings.findChildViewById(rootView, id);
            if (tvMuteUser == null) {
                break missingId;
            }

            id = R.id.tv_report_user;
            TextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
            if (tvReportUser == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGift == null) {
                break missingId;
            }

            id = R.id.vp_user_detail;
            ViewPager2 vpUserDetail = ViewBindings.findChildViewById(rootView, id);
            if (vpUserDetail == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayoutCompat; the eight non-root fields are
            // all known to be non-null at this point.
            return new ActivityUserDetailV2Binding((LinearLayoutCompat) rootView,
                    binding_layoutActionBar, tlUserDetail, tvBlockUser, tvInviteFriend, tvMuteUser,
                    tvReportUser, tvSendGift, vpUserDetail);
        }
        // id still holds the failed lookup's ID, which is turned into a readable name such as one
        // ending in id/vp_user_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
