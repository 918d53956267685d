/*
 * Fills DialCodeViewHolder's two text fields from the row view and clears them on unbind.
 * findRequiredViewAsType fails when a view with the ID is missing or is not a TextView, so the row
 * layout must contain both. unbind may run only once; a second call throws IllegalStateException.
 */
package id.co.obrolia.page.dial_code.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DialCodeViewHolder_ViewBinding implements Unbinder {
  private DialCodeViewHolder target;

  @UiThread
  public DialCodeViewHolder_ViewBinding(DialCodeViewHolder target, View source) {
    this.target = target;

    target.countryText = Utils.findRequiredViewAsType(source, R.id.text_country, "field 'countryText'", TextView.class);
    target.dialCodeText = Utils.findRequiredViewAsType(source, R.id.text_dial_code, "field 'dialCodeText'", TextView.class);
  }

  @Override
  public void unbind() {
    DialCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryText = null;
    target.dialCodeText = null;
  }
}
