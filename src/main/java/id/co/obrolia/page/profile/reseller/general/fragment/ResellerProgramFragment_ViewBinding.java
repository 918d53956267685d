/*
 * Binds ResellerProgramFragment's programList and totalProgramText fields to the list_program
 * RecyclerView and the text_total_program TextView in the given source, after the base binding's
 * constructor. unbind nulls both fields and then calls the base unbind; it works only once per
 * binding.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ResellerProgramFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResellerProgramFragment target;

  @UiThread
  public ResellerProgramFragment_ViewBinding(ResellerProgramFragment target, View source) {
    super(target, source);

    this.target = target;

    target.programList = Utils.findRequiredViewAsType(source, R.id.list_program, "field 'programList'", RecyclerView.class);
    target.totalProgramText = Utils.findRequiredViewAsType(source, R.id.text_total_program, "field 'totalProgramText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerProgramFragment target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programList = null;
    target.totalProgramText = null;

    super.unbind();
  }
}
