/*
 * Binds the fragment_v3_navigation_profile layout to a typed holder. inflate builds the view tree
 * and passes its root to bind. bind looks up two required child views and wraps each in its own
 * nested binding. If either child is absent, bind throws a NullPointerException naming it, so no
 * half-filled holder is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class ProfileNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileBinding layoutProfilePostLogin;

  @NonNull
  public final SettingsMenuBinding layoutProfilePreLogin;

  private ProfileNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileBinding layoutProfilePostLogin,
      @NonNull SettingsMenuBinding layoutProfilePreLogin) {
    this.rootView = rootView;
    this.layoutProfilePostLogin = layoutProfilePostLogin;
    this.layoutProfilePreLogin = layoutProfilePreLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_v3_navigation_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNavigationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.layoutProfilePostLogin;
      View layoutProfilePostLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePostLogin == null) {
        break missingId;
      }
      // The child is wrapped at once, so anything ProfileBinding.bind throws comes out before the
      // second id is looked up.
      ProfileBinding binding_layoutProfilePostLogin = ProfileBinding.bind(layoutProfilePostLogin);

      id = R.id.layoutProfilePreLogin;
      View layoutProfilePreLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePreLogin == null) {
        break missingId;
      }
      SettingsMenuBinding binding_layoutProfilePreLogin = SettingsMenuBinding.bind(layoutProfilePreLogin);

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException.
      return new ProfileNavigationBinding((ConstraintLayout) rootView,
          binding_layoutProfilePostLogin, binding_layoutProfilePreLogin);
    }
    // getResourceName gives the saved id in package:type/entry form, so a missing second child
    // reads as ...:id/layoutProfilePreLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
