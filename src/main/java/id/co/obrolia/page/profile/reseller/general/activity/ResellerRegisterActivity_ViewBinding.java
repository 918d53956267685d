/*
 * Binds the registration form's five text fields and submit button into the activity, and wires
 * clicks. A tap on the country field opens the country picker, and a tap on the submit button runs
 * validation and submit. Both click paths use a debounced listener. unbind clears every field and
 * detaches both listeners, then defers to the base binding.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResellerRegisterActivity target;

  private View countryView;

  private View submitView;

  @UiThread
  public ResellerRegisterActivity_ViewBinding(final ResellerRegisterActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.field_username, "field 'usernameField'", EditText.class);
    target.fullNameField = Utils.findRequiredViewAsType(source, R.id.field_full_name, "field 'fullNameField'", EditText.class);
    // A single lookup serves both the country field and its click handler. The same view is then
    // cast to EditText and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.field_country, "field 'countryField' and method 'doSelectCountry'");
    target.countryField = Utils.castView(view, R.id.field_country, "field 'countryField'", EditText.class);
    countryView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doSelectCountry();
      }
    });
    target.cityField = Utils.findRequiredViewAsType(source, R.id.field_city, "field 'cityField'", EditText.class);
    target.postalCodeField = Utils.findRequiredViewAsType(source, R.id.field_postal_code, "field 'postalCodeField'", EditText.class);
    // The submit button is looked up once, used both as a field and as the click source, and its
    // tap calls initListener, the form's submit handler.
    view = Utils.findRequiredView(source, R.id.button_submit_application, "field 'submitApplicationButton' and method 'initListener'");
    target.submitApplicationButton = Utils.castView(view, R.id.button_submit_application, "field 'submitApplicationButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.initListener();
      }
    });
  }

  @Override
  public void unbind() {
    ResellerRegisterActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameField = null;
    target.fullNameField = null;
    target.countryField = null;
    target.cityField = null;
    target.postalCodeField = null;
    target.submitApplicationButton = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    countryView.setOnClickListener(null);
    countryView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
