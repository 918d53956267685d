/*
 * Binds the seven ResellerSummaryTransactionDetailProgramViewHolder fields from a source view and
 * nulls them on unbind. boundTarget links the two steps and is the only state kept.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerSummaryTransactionDetailProgramViewHolder_ViewBinding implements Unbinder {
  private ResellerSummaryTransactionDetailProgramViewHolder boundTarget;

  @UiThread
  public ResellerSummaryTransactionDetailProgramViewHolder_ViewBinding(
      ResellerSummaryTransactionDetailProgramViewHolder target, View source) {
    this.boundTarget = target;
    // Each required lookup throws IllegalStateException when the id is absent or the view is not
    // the requested class. A binding that finishes construction therefore leaves no field null.
    target.programNameText = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'programNameText'", TextView.class);
    target.programDateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'programDateText'", TextView.class);
    target.totalSalesText = Utils.findRequiredViewAsType(source, R.id.text_total_sales, "field 'totalSalesText'", TextView.class);
    target.totalIncentiveText = Utils.findRequiredViewAsType(source, R.id.text_total_incentive, "field 'totalIncentiveText'", TextView.class);
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'infoImage'", ImageView.class);
    // itemSoldText is bound before circleView although it is declared after it. The order matters
    // only when a lookup throws, because fields bound earlier stay set.
    target.itemSoldText = Utils.findRequiredViewAsType(source, R.id.text_item_sold, "field 'itemSoldText'", TextView.class);
    target.circleView = Utils.findRequiredView(source, R.id.view_circle, "field 'circleView'");
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionDetailProgramViewHolder target = boundTarget;

    // A null boundTarget means unbind already ran, and a second call throws rather than returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.programNameText = null;
    target.programDateText = null;
    target.totalSalesText = null;
    target.totalIncentiveText = null;
    target.infoImage = null;
    target.itemSoldText = null;
    target.circleView = null;
  }
}
