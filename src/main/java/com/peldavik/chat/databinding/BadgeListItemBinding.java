/*
 * Binds one badge_list_item layout, with an avatar, an info container and three text views, to
 * typed fields. The inflate methods inflate and optionally attach the layout, then call bind. bind
 * checks the five IDs in order and throws with the first missing one's name. When a parent is
 * passed but not attached, the row gets LayoutParams from that parent without being added to it.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class BadgeListItemBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout because bind casts the root to that type; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView civRoleAvatar;
    @NonNull
    public final LinearLayout llUserBadgeInfo;
    @NonNull
    public final TextView tvRoleDesc;
    @NonNull
    public final TextView tvRoleSub;
    @NonNull
    public final TextView tvRoleTitle;

    private BadgeListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView civRoleAvatar, @NonNull LinearLayout llUserBadgeInfo,
            @NonNull TextView tvRoleDesc, @NonNull TextView tvRoleSub,
            @NonNull TextView tvRoleTitle) {
        this.rootView = rootView;
        this.civRoleAvatar = civRoleAvatar;
        this.llUserBadgeInfo = llUserBadgeInfo;
        this.tvRoleDesc = tvRoleDesc;
        this.tvRoleSub = tvRoleSub;
        this.tvRoleTitle = tvRoleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row's own root is returned; passing the parent only lets
        // its LayoutParams apply.
        View root = inflater.inflate(R.layout.badge_list_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. Example: if tv_role_sub is
        // missing, the first three lookups succeed, the fourth breaks with id set to
        // R.id.tv_role_sub, and tv_role_title is never checked.
        missingId: {
            id = R.id.civ_role_avatar;
            ShapeableImageView civRoleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civRoleAvatar == null) {
                break missingId;
            }

            id = R.id.ll_user_badge_info;
            LinearLayout llUserBadgeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserBadgeInfo == null) {
                break missingId;
            }

            id = R.id.tv_role_desc;
            TextView tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleDesc == null) {
                break missingId;
            }

            id = R.id.tv_role_sub;
            TextView tvRoleSub = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleSub == null) {
                break missingId;
            }

            id = R.id.tv_role_title;
            TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleTitle == null) {
                break missingId;
            }

            // All five children are non-null here; the root must still be a ConstraintLayout for
            // the cast to succeed.
            return new BadgeListItemBinding((ConstraintLayout) rootView, civRoleAvatar,
                    llUserBadgeInfo, tvRoleDesc, tvRoleSub, tvRoleTitle);
        }
        // The failed ID becomes a resource name such as one ending in id/tv_role_sub, so the
        // exception names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
