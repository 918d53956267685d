/*
 * Binds the reseller program-detail screen's views into the activity's fields and routes taps on
 * two images to the activity's doImageClicked. The constructor looks up each view by id with
 * ButterKnife's required lookups, which throw if the layout lacks that id. Each image gets a
 * debounced click listener that passes the tapped view, so the activity can tell the two apart.
 * unbind undoes this: it clears the activity fields, detaches both listeners, then lets the base
 * binding clear its own part.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerProgramDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; set to null once unbind has run, which marks
   * the binding as cleared.
   */
  private ResellerProgramDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View imageInfoView;

  private View imageDetailView;

  @UiThread
  public ResellerProgramDetailActivity_ViewBinding(final ResellerProgramDetailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.programNameText = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'programNameText'", TextView.class);
    target.programDateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'programDateText'", TextView.class);
    target.closingInText = Utils.findRequiredViewAsType(source, R.id.text_closing_in, "field 'closingInText'", TextView.class);
    target.totalSalesText = Utils.findRequiredViewAsType(source, R.id.text_total_sales, "field 'totalSalesText'", TextView.class);
    target.resellersText = Utils.findRequiredViewAsType(source, R.id.text_resellers, "field 'resellersText'", TextView.class);
    target.transactionsText = Utils.findRequiredViewAsType(source, R.id.text_transactions, "field 'transactionsText'", TextView.class);
    target.currentIncentiveText = Utils.findRequiredViewAsType(source, R.id.text_current_incentives, "field 'currentIncentiveText'", TextView.class);
    target.detailView = Utils.findRequiredView(source, R.id.constraintLayout_detail, "field 'detailView'");
    target.circleView = Utils.findRequiredView(source, R.id.view_circle, "field 'circleView'");
    // Both images call the same handler, and the view p0 identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.image_info, "method 'doImageClicked'");
    imageInfoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail, "method 'doImageClicked'");
    imageDetailView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doImageClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResellerProgramDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programNameText = null;
    target.programDateText = null;
    target.closingInText = null;
    target.totalSalesText = null;
    target.resellersText = null;
    target.transactionsText = null;
    target.currentIncentiveText = null;
    target.detailView = null;
    target.circleView = null;

    // Removing the listeners drops the anonymous classes, which capture the activity through
    // target.
    imageInfoView.setOnClickListener(null);
    imageInfoView = null;
    imageDetailView.setOnClickListener(null);
    imageDetailView = null;

    super.unbind();
  }
}
