/*
 * Binds the activity_user_detail layout's views to typed, non-null fields so callers can use them
 * without their own lookups. Both inflate methods end in bind, and bind also accepts a tree that
 * is already inflated. bind looks up 23 child views by ID in a fixed order and wraps the included
 * action bar in its own ActionBarChatAvatarBinding. If any lookup returns null, bind stops there
 * and throws with that view's resource name, so an instance exists only when every lookup
 * succeeded.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class ActivityUserDetailBinding implements ViewBinding {
    /**
     * The top of the tree, exposed only through getRoot; its type is ConstraintLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView civAvatar;
    @NonNull
    public final ShapeableImageView civBadgeIcon;
    @NonNull
    public final ConstraintLayout clBlockUser;
    @NonNull
    public final ConstraintLayout clReportUser;
    @NonNull
    public final ConstraintLayout clSendDgPoint;
    @NonNull
    public final ConstraintLayout clSendDgVoucher;
    @NonNull
    public final ConstraintLayout clUserBadge;
    @NonNull
    public final ConstraintLayout clUserInfo;
    @NonNull
    public final ImageView imageBlockUser;
    @NonNull
    public final ImageView imageReportUser;
    @NonNull
    public final ImageView imageSendDgPoint;
    @NonNull
    public final ImageView imageSendDgVoucher;
    @NonNull
    public final ImageView ivSubIconRight;
    /**
     * Holds the binding of the included action bar layout rather than a View, so its inner views
     * are reached as that binding's own fields.
     */
    @NonNull
    public final ActionBarChatAvatarBinding layoutActionBar;
    @NonNull
    public final LinearLayoutCompat llUserActions;
    @NonNull
    public final RecyclerView rvGroupsInCommon;
    @NonNull
    public final Switch switchMuteUser;
    @NonNull
    public final TextView tvBadgeName;
    @NonNull
    public final TextView tvGoToProfile;
    @NonNull
    public final TextView tvGroupsInCommon;
    @NonNull
    public final TextView tvMinimumPointsNeeded;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View viewBorderTop1;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check; it just stores the references.
     */
    private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView civAvatar, @NonNull ShapeableImageView civBadgeIcon,
            @NonNull ConstraintLayout clBlockUser, @NonNull ConstraintLayout clReportUser,
            @NonNull ConstraintLayout clSendDgPoint, @NonNull ConstraintLayout clSendDgVoucher,
            @NonNull ConstraintLayout clUserBadge, @NonNull ConstraintLayout clUserInfo,
            @NonNull ImageView imageBlockUser, @NonNull ImageView imageReportUser,
            @NonNull ImageView imageSendDgPoint, @NonNull ImageView imageSendDgVoucher,
            @NonNull ImageView ivSubIconRight, @NonNull ActionBarChatAvatarBinding layoutActionBar,
            @NonNull LinearLayoutCompat llUserActions, @NonNull RecyclerView rvGroupsInCommon,
            @NonNull Switch switchMuteUser, @NonNull TextView tvBadgeName,
            @NonNull TextView tvGoToProfile, @NonNull TextView tvGroupsInCommon,
            @NonNull TextView tvMinimumPointsNeeded, @NonNull TextView tvUserName,
            @NonNull View viewBorderTop1) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.civBadgeIcon = civBadgeIcon;
        this.clBlockUser = clBlockUser;
        this.clReportUser = clReportUser;
        this.clSendDgPoint = clSendDgPoint;
        this.clSendDgVoucher = clSendDgVoucher;
        this.clUserBadge = clUserBadge;
        this.clUserInfo = clUserInfo;
        this.imageBlockUser = imageBlockUser;
        this.imageReportUser = imageReportUser;
        this.imageSendDgPoint = imageSendDgPoint;
        this.imageSendDgVoucher = imageSendDgVoucher;
        this.ivSubIconRight = ivSubIconRight;
        this.layoutActionBar = layoutActionBar;
        this.llUserActions = llUserActions;
        this.rvGroupsInCommon = rvGroupsInCommon;
        this.switchMuteUser = switchMuteUser;
        this.tvBadgeName = tvBadgeName;
        this.tvGoToProfile = tvGoToProfile;
        this.tvGroupsInCommon = tvGroupsInCommon;
        this.tvMinimumPointsNeeded = tvMinimumPointsNeeded;
        this.tvUserName = tvUserName;
        this.viewBorderTop1 = viewBorderTop1;
    }

    /**
     * Returns the same view bind received; every field points into this view's subtree, so this is
     * the view to display or attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root are not applied
     * and nothing is attached.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; passing parent still lets the inflater build the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        // The view is attached by hand after inflation, so attachToParent true needs a non-null
        // parent because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout with every required ID beneath it; otherwise the call
     * ends in a NullPointerException or a ClassCastException.
     */
    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each step sets id and then breaks on null, so leaving the block without returning means
        // id names the first missing view. Example: if cl_user_badge is absent, the first six
        // lookups succeed, the seventh breaks with id set to R.id.cl_user_badge, and no later view
        // is looked up.
        missingId: {
            id = R.id.civ_avatar;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // and returns null when the ID is absent.
            ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.civ_badge_icon;
            ShapeableImageView civBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (civBadgeIcon == null) {
                break missingId;
            }

            id = R.id.cl_block_user;
            ConstraintLayout clBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (clBlockUser == null) {
                break missingId;
            }

            id = R.id.cl_report_user;
            ConstraintLayout clReportUser = ViewBindings.findChildViewById(rootView, id);
            if (clReportUser == null) {
                break missingId;
            }

            id = R.id.cl_send_dg_point;
            ConstraintLayout clSendDgPoint = ViewBindings.findChildViewById(rootView, id);
            if (clSendDgPoint == null) {
                break missingId;
            }

            id = R.id.cl_send_dg_voucher;
            ConstraintLayout clSendDgVoucher = ViewBindings.findChildViewById(rootView, id);
            if (clSendDgVoucher == null) {
                break missingId;
            }

            id = R.id.cl_user_badge;
            ConstraintLayout clUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (clUserBadge == null) {
                break missingId;
            }

            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.image_block_user;
            ImageView imageBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (imageBlockUser == null) {
                break missingId;
            }

            id = R.id.image_report_user;
            ImageView imageReportUser = ViewBindings.findChildViewById(rootView, id);
            if (imageReportUser == null) {
                break missingId;
            }

            id = R.id.image_send_dg_point;
            ImageView imageSendDgPoint = ViewBindings.findChildViewById(rootView, id);
            if (imageSendDgPoint == null) {
                break missingId;
            }

            id = R.id.image_send_dg_voucher;
            ImageView imageSendDgVoucher = ViewBindings.findChildViewById(rootView, id);
            if (imageSendDgVoucher == null) {
                break missingId;
            }

            id = R.id.iv_sub_icon_right;
            ImageView ivSubIconRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSubIconRight == null) {
                break missingId;
            }

            id = R.id.layout_action_bar;
            // Only its presence is checked, so it stays a plain View here.
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            // The included layout's inner views are resolved by its own bind, which runs before
            // the remaining lookups.
            ActionBarChatAvatarBinding binding_layoutActionBar = ActionBarChatAvatarBinding.bind(layoutActionBar);

            id = R.id.ll_user_actions;
            LinearLayoutCompat llUserActions = ViewBindings.findChildViewById(rootView, id);
            if (llUserActions == null) {
                break missingId;
            }

            id = R.id.rv_groups_in_common;
            RecyclerView rvGroupsInCommon = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupsInCommon == null) {
                break missingId;
            }

            id = R.id.switch_mute_user;
            Switch switchMuteUser = ViewBindings.findChildViewById(rootView, id);
            if (switchMuteUser == null) {
                break missingId;
            }

            id = R.id.tv_badge_name;
            TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeName == null) {
                break missingId;
            }

            id = R.id.tv_go_to_profile;
            TextView tvGoToProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToProfile == null) {
                break missingId;
            }

            id = R.id.tv_groups_in_common;
            TextView tvGroupsInCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupsInCommon == null) {
                break missingId;
            }

            id = R.id.tv_minimum_points_needed;
            TextView tvMinimumPointsNeeded = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPointsNeeded == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_border_top_1;
            View viewBorderTop1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBorderTop1 == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed; the cast fails if the root is not a
            // ConstraintLayout.
            return new ActivityUserDetailBinding((ConstraintLayout) rootView, civAvatar,
                    civBadgeIcon, clBlockUser, clReportUser, clSendDgPoint, clSendDgVoucher,
                    clUserBadge, clUserInfo, imageBlockUser, imageReportUser, imageSendDgPoint,
                    imageSendDgVoucher, ivSubIconRight, binding_layoutActionBar, llUserActions,
                    rvGroupsInCommon, switchMuteUser, tvBadgeName, tvGoToProfile, tvGroupsInCommon,
                    tvMinimumPointsNeeded, tvUserName, viewBorderTop1);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry, so the
        // message shows something like id/cl_user_badge instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time, before any field could be left null for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
