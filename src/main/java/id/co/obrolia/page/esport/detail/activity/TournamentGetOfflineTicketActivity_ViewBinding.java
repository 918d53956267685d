/*
 * Connects the offline-ticket screen's email and phone fields by id and routes debounced clicks on
 * the submit button to submitTicket. unbind undoes this by clearing the fields and the listener.
 * Because the first unbind nulls target, a second call throws IllegalStateException.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TournamentGetOfflineTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TournamentGetOfflineTicketActivity target;

  private View submitButtonView;

  @UiThread
  public TournamentGetOfflineTicketActivity_ViewBinding(final TournamentGetOfflineTicketActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Both lookups are required, so a layout that lacks either id, or holds another view type
    // there, makes binding fail.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'submitTicket'");
    // The button is kept in a field so that unbind can remove its listener.
    submitButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.submitTicket();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentGetOfflineTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.phoneNumberField = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    super.unbind();
  }
}
