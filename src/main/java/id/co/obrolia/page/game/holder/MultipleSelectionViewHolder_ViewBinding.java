/*
 * Binding for MultipleSelectionViewHolder. The constructor looks up the button_items view in
 * source, and unbind has nothing to release.
 */
package id.co.obrolia.page.game.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class MultipleSelectionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MultipleSelectionViewHolder_ViewBinding(MultipleSelectionViewHolder target, View source) {
    // This required lookup throws, naming 'buttonItems', if the view is absent or is not an
    // AppCompatButton.
    AppCompatButton button = Utils.findRequiredViewAsType(source, R.id.button_items, "field 'buttonItems'", AppCompatButton.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
