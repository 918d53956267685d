/*
 * Wraps an inflated home-menu item layout and gives typed access to its root and three child
 * views. inflate builds the tree from R.layout.adapter_item_home_menu and hands it to bind. bind
 * looks up each child by id and throws on the first one missing, and only when all three are found
 * does it build the holder. Callers either inflate a fresh tree or bind one that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class AdapterItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout componentHomeMenu;

  @NonNull
  public final ImageView ivMenuHome;

  @NonNull
  public final TranslationTextView tvMenuHome;

  private AdapterItemHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout componentHomeMenu, @NonNull ImageView ivMenuHome,
      @NonNull TranslationTextView tvMenuHome) {
    this.rootView = rootView;
    this.componentHomeMenu = componentHomeMenu;
    this.ivMenuHome = ivMenuHome;
    this.tvMenuHome = tvMenuHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflate with true returns the parent instead of the new
    // root. Attaching is done by hand below, so bind always gets the item's own root. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeMenuBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below. For example, if
    // component_home_menu is found but iv_menu_home is not, id still holds R.id.iv_menu_home when
    // the message is built.
    missingId: {
      id = R.id.component_home_menu;
      LinearLayout componentHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (componentHomeMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu_home;
      ImageView ivMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuHome == null) {
        break missingId;
      }

      id = R.id.tv_menu_home;
      TranslationTextView tvMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new AdapterItemHomeMenuBinding((ConstraintLayout) rootView, componentHomeMenu,
          ivMenuHome, tvMenuHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
