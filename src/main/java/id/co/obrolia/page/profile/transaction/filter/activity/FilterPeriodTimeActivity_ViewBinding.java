/*
 * Connects FilterPeriodTimeActivity's fields and click handlers to the inflated layout. Each
 * required view is looked up by id and cast where a field needs it. Each clickable view gets a
 * DebouncedClickListener that calls the matching activity method. The clickable views are kept in
 * fields so that unbind can detach their listeners. unbind clears the activity's view fields and
 * listeners, then the base class's bindings, and can run only once.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterPeriodTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterPeriodTimeActivity target;

  private View viewDateFrom;

  private View viewDateTo;

  private View viewAddFilter;

  private View viewCustomFilter;

  private View viewThisWeek;

  private View viewThisMonth;

  private View viewThisYear;

  @UiThread
  public FilterPeriodTimeActivity_ViewBinding(final FilterPeriodTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each date field is both assigned to the activity and wired to open its own date picker.
    view = Utils.findRequiredView(source, R.id.edit_date_from, "field 'dateFromEdit' and method 'doSelectDateFrom'");
    target.dateFromEdit = Utils.castView(view, R.id.edit_date_from, "field 'dateFromEdit'", EditText.class);
    viewDateFrom = view;
    // Each listener forwards onDebouncedClick to one activity method. The debounce behaviour lives
    // in DebouncedClickListener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectDateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_date_to, "field 'dateToEdit' and method 'doSelectDateTo'");
    target.dateToEdit = Utils.castView(view, R.id.edit_date_to, "field 'dateToEdit'", EditText.class);
    viewDateTo = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectDateTo();
      }
    });
    // The check images are only assigned; they get no click handlers.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'check4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_add_filter, "method 'doAddFilter'");
    viewAddFilter = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doAddFilter();
      }
    });
    // constraintLayout1 to constraintLayout4 call the custom, week, month and year handlers, in
    // that order.
    view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'doCustomFilter'");
    viewCustomFilter = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doCustomFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout2, "method 'doThisWeekFilter'");
    viewThisWeek = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doThisWeekFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "method 'doThisMonthFilter'");
    viewThisMonth = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doThisMonthFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "method 'doThisYearFilter'");
    viewThisYear = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doThisYearFilter();
      }
    });
  }

  @Override
  public void unbind() {
    FilterPeriodTimeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer reference the released layout.
    target.dateFromEdit = null;
    target.dateToEdit = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;

    // Each stored view has its listener removed, so a late click cannot reach the unbound
    // activity.
    viewDateFrom.setOnClickListener(null);
    viewDateFrom = null;
    viewDateTo.setOnClickListener(null);
    viewDateTo = null;
    viewAddFilter.setOnClickListener(null);
    viewAddFilter = null;
    viewCustomFilter.setOnClickListener(null);
    viewCustomFilter = null;
    viewThisWeek.setOnClickListener(null);
    viewThisWeek = null;
    viewThisMonth.setOnClickListener(null);
    viewThisMonth = null;
    viewThisYear.setOnClickListener(null);
    viewThisYear = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
