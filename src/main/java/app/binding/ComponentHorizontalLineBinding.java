/*
 * Binds a tree holding one plain View with id component_horizontal_line. Only bind is offered, so
 * the caller provides the already inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class ComponentHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentHorizontalLine;

  private ComponentHorizontalLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentHorizontalLine) {
    this.rootView = rootView;
    this.componentHorizontalLine = componentHorizontalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHorizontalLineBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.component_horizontal_line;
      // Because the result is typed as View, any view class carrying this id matches. The lookup
      // fails only when no child has the id.
      View componentHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (componentHorizontalLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ComponentHorizontalLineBinding((ConstraintLayout) rootView,
          componentHorizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
