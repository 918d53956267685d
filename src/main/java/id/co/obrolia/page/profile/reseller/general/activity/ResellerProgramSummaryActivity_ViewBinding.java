/*
 * Binds the program list RecyclerView of the summary screen into the activity, and clears it again
 * in unbind before the base binding clears its own part.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ResellerProgramSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResellerProgramSummaryActivity target;

  @UiThread
  public ResellerProgramSummaryActivity_ViewBinding(ResellerProgramSummaryActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.programList = Utils.findRequiredViewAsType(source, R.id.list_program, "field 'programList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResellerProgramSummaryActivity target = this.target;
    // unbind may run only once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programList = null;

    super.unbind();
  }
}
