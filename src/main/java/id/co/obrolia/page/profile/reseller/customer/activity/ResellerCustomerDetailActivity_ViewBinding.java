/*
 * Connects ResellerCustomerDetailActivity's ButterKnife fields and click handlers to the views in
 * its layout, and disconnects them again. The constructor looks up each required view by id and
 * assigns it to the activity's package-private field, failing with the quoted field name if a view
 * is missing or of another type. unbind reverses every step and nulls the target, so a second call
 * fails.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ResellerCustomerDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View favouriteButtonView;

  private View seeHistoryView;

  @UiThread
  public ResellerCustomerDetailActivity_ViewBinding(final ResellerCustomerDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.customerText = Utils.findRequiredViewAsType(source, R.id.text_customer, "field 'customerText'", TextView.class);
    target.customerImage = Utils.findRequiredViewAsType(source, R.id.image_customer, "field 'customerImage'", RoundedLetterView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationText'", TextView.class);
    target.lastPurchaseText = Utils.findRequiredViewAsType(source, R.id.text_last_purchase, "field 'lastPurchaseText'", TextView.class);
    target.totalTransactionText = Utils.findRequiredViewAsType(source, R.id.text_total_transaction, "field 'totalTransactionText'", TextView.class);
    // The favourite button is both a field and a click target, so it is found once as a plain View
    // and then cast.
    View view = Utils.findRequiredView(source, R.id.button_favourite, "field 'favouriteButton' and method 'doFavourite'");
    target.favouriteButton = Utils.castView(view, R.id.button_favourite, "field 'favouriteButton'", ImageButton.class);
    favouriteButtonView = view;
    // The debouncing listener drops repeated clicks that arrive together, so one tap triggers
    // doFavourite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doFavourite();
      }
    });
    target.savedInfoList = Utils.findRequiredViewAsType(source, R.id.list_saved_customer_info, "field 'savedInfoList'", RecyclerView.class);
    // The history link has no field; only its click is bound, to openHistory.
    view = Utils.findRequiredView(source, R.id.text_see_history, "method 'openHistory'");
    seeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHistory();
      }
    });
  }

  @Override
  public void unbind() {
    ResellerCustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no view references after unbind.
    target.customerText = null;
    target.customerImage = null;
    target.locationText = null;
    target.lastPurchaseText = null;
    target.totalTransactionText = null;
    target.favouriteButton = null;
    target.savedInfoList = null;

    // Listeners are detached before the held views are dropped, because afterwards there is no
    // reference left to reach them.
    favouriteButtonView.setOnClickListener(null);
    favouriteButtonView = null;
    seeHistoryView.setOnClickListener(null);
    seeHistoryView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
