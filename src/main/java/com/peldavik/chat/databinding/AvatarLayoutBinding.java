/*
 * Binds the avatar_layout layout's single profile image to a field, throwing at bind time if the
 * image is missing. The inflate methods inflate and optionally attach the layout before calling
 * bind, which also accepts a tree that is already inflated.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class AvatarLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ShapeableImageView toolbarProfileImage;

    private AvatarLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView toolbarProfileImage) {
        this.rootView = rootView;
        this.toolbarProfileImage = toolbarProfileImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; attaching is done afterwards
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.avatar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required view, searched for below rootView rather than on rootView itself.
            id = R.id.toolbar_profile_image;
            ShapeableImageView toolbarProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfileImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise the cast throws after the lookup has
            // succeeded.
            return new AvatarLayoutBinding((FrameLayout) rootView, toolbarProfileImage);
        }
        // Reached only when toolbar_profile_image is absent; the message carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
