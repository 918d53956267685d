/*
 * Binds the purchase screen layout, which holds an embedded action bar and a FrameLayout for
 * content. inflate creates the view tree and hands it to bind. bind finds the action bar
 * container, wraps it in its own AppBarBinding4 through that class's bind, and then finds the
 * frame. The returned object therefore exposes both the nested binding and the frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class PurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarBinding4 componentActionBar;

  @NonNull
  public final FrameLayout frameContent;

  private PurchaseBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarBinding4 componentActionBar, @NonNull FrameLayout frameContent) {
    this.root = root;
    this.componentActionBar = componentActionBar;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from. Passing false
    // keeps the later addView call from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // The nested binding is built from the found child as soon as that child is confirmed
      // non-null, before frame_content is looked up.
      AppBarBinding4 binding_componentActionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      return new PurchaseBinding((ConstraintLayout) rootView, binding_componentActionBar,
          frameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
