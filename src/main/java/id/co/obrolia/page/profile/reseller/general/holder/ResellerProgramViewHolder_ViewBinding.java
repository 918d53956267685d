/*
 * Fills the eight fields of a ResellerProgramViewHolder from a source view and clears them later.
 * Every lookup is required, so a layout missing any id stops construction with an exception naming
 * the field. Fields assigned before that point stay set.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerProgramViewHolder_ViewBinding implements Unbinder {
  private ResellerProgramViewHolder boundTarget;

  @UiThread
  public ResellerProgramViewHolder_ViewBinding(ResellerProgramViewHolder target, View source) {
    this.boundTarget = target;
    // The description string, such as "field 'programNameText'", is what the exception message
    // reports when the view is missing or of the wrong type.
    target.programNameText = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'programNameText'", TextView.class);
    target.programDateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'programDateText'", TextView.class);
    target.totalSalesText = Utils.findRequiredViewAsType(source, R.id.text_total_sales, "field 'totalSalesText'", TextView.class);
    target.totalIncentiveText = Utils.findRequiredViewAsType(source, R.id.text_total_incentive, "field 'totalIncentiveText'", TextView.class);
    target.totalTodaySalesText = Utils.findRequiredViewAsType(source, R.id.text_total_today_sales, "field 'totalTodaySalesText'", TextView.class);
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'infoImage'", ImageView.class);
    target.closingInText = Utils.findRequiredViewAsType(source, R.id.text_closing_in, "field 'closingInText'", TextView.class);
    // This field is bound last with findRequiredView, which skips the cast that
    // findRequiredViewAsType performs.
    target.circleView = Utils.findRequiredView(source, R.id.view_circle, "field 'circleView'");
  }

  @Override
  public void unbind() {
    ResellerProgramViewHolder target = boundTarget;

    // A second unbind throws, since the first call clears boundTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.programNameText = null;
    target.programDateText = null;
    target.totalSalesText = null;
    target.totalIncentiveText = null;
    target.totalTodaySalesText = null;
    target.infoImage = null;
    target.closingInText = null;
    target.circleView = null;
  }
}
