/*
 * Wires FilterTournamentActivity's layout. The constructor looks up the four labels into the
 * activity's fields and attaches debounced click listeners to the four filter rows and the apply
 * button, which forward to onFilterClicked or doFilter. unbind clears those fields and listeners
 * and may be called only once. The base class handles its own part in both directions.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private FilterTournamentActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View gameLayout;

  private View regionLayout;

  private View periodLayout;

  private View tournamentTypeLayout;

  private View applyFilterButton;

  @UiThread
  public FilterTournamentActivity_ViewBinding(final FilterTournamentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Labels are optional lookups: a missing id leaves the field null instead of failing.
    target.gameText = Utils.findOptionalViewAsType(source, R.id.text_game, "field 'gameText'", TextView.class);
    target.periodTimeText = Utils.findOptionalViewAsType(source, R.id.text_period_time, "field 'periodTimeText'", TextView.class);
    target.regionText = Utils.findOptionalViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
    target.tournamentTypeText = Utils.findOptionalViewAsType(source, R.id.text_tournament_type, "field 'tournamentTypeText'", TextView.class);
    // Rows are required lookups: a missing id throws here, with a message naming the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.constraintLayout_game, "method 'onFilterClicked'");
    gameLayout = view;
    // All four rows forward to onFilterClicked, which tells them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_region, "method 'onFilterClicked'");
    regionLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_period, "method 'onFilterClicked'");
    periodLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_tournament_type, "method 'onFilterClicked'");
    tournamentTypeLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply_filter, "method 'doFilter'");
    applyFilterButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doFilter();
      }
    });
  }

  @Override
  public void unbind() {
    FilterTournamentActivity target = this.target;
    // The guard makes a second unbind fail with IllegalStateException rather than clear everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameText = null;
    target.periodTimeText = null;
    target.regionText = null;
    target.tournamentTypeText = null;

    gameLayout.setOnClickListener(null);
    gameLayout = null;
    regionLayout.setOnClickListener(null);
    regionLayout = null;
    periodLayout.setOnClickListener(null);
    periodLayout = null;
    tournamentTypeLayout.setOnClickListener(null);
    tournamentTypeLayout = null;
    applyFilterButton.setOnClickListener(null);
    applyFilterButton = null;

    // The base unbind runs last, after this subclass has cleared its own fields and listeners.
    super.unbind();
  }
}
