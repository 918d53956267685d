/*
 * Binds the two ResellerProgramSummaryViewHolder fields from a source view and nulls them on
 * unbind.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerProgramSummaryViewHolder_ViewBinding implements Unbinder {
  private ResellerProgramSummaryViewHolder boundTarget;

  @UiThread
  public ResellerProgramSummaryViewHolder_ViewBinding(ResellerProgramSummaryViewHolder target,
      View source) {
    this.boundTarget = target;
    // findRequiredView throws IllegalStateException when the id is not found, so these fields are
    // never null after construction. achieveView is kept as a plain View with no type check.
    target.achieveView = Utils.findRequiredView(source, R.id.view_achieve, "field 'achieveView'");
    target.programNameText = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'programNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerProgramSummaryViewHolder target = boundTarget;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.achieveView = null;
    target.programNameText = null;
  }
}
