/*
 * Holds typed references to the two MaterialButtons, the ShapeableImageView and the TextView of
 * the fragment_confirmation_unblocked_user layout, along with its LinearLayout root. inflate
 * builds the view tree and passes it to bind. bind looks up btnAcceptUnblock, btnCancel,
 * civ_avatar and tvUser in that order and constructs the binding only if all four exist.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class FragmentConfirmationUnblockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptUnblock;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final TextView tvUser;

  private FragmentConfirmationUnblockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAcceptUnblock, @NonNull MaterialButton btnCancel,
      @NonNull ShapeableImageView civAvatar, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnAcceptUnblock = btnAcceptUnblock;
    this.btnCancel = btnCancel;
    this.civAvatar = civAvatar;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container. Call the three-argument
   * overload to have them built from a parent.
   */
  @NonNull
  public static FragmentConfirmationUnblockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationUnblockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirmation_unblocked_user, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationUnblockedUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix camelCase (btnAcceptUnblock, btnCancel, tvUser) with snake_case (civ_avatar).
    // Each must match the layout exactly, because a mismatch leaves id at that entry and leads to
    // the exception below.
    missingId: {
      id = R.id.btnAcceptUnblock;
      MaterialButton btnAcceptUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptUnblock == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Runs only when all four views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentConfirmationUnblockedUserBinding((LinearLayout) rootView,
          btnAcceptUnblock, btnCancel, civAvatar, tvUser);
    }
    // Example: the first three lookups succeed and tvUser is absent. The message is the fixed
    // prefix followed by the full resource name ending in id/tvUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
