/*
 * Wires the ticket-redemption success screen's views and clicks into its activity, then tears that
 * wiring down. The constructor looks up each required view by id in the given root, stores typed
 * references in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handlers. Both the print label and the print icon lead to printTicket, and both
 * download controls lead to downloadTicket. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners, clear the activity's references and then hand off
 * to the base binding.
 */
package id.co.obrolia.page.esport.redeem_ticket.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class RedeemTicketSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RedeemTicketSuccessActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; of these, only the
   * done button is also exposed to the activity, as doneBtn.
   */
  private View viewDoneButton;

  private View viewDownloadText;

  private View viewPrintText;

  private View viewPrintImage;

  private View viewDownloadImage;

  private View viewTermsAndCondition;

  @UiThread
  public RedeemTicketSuccessActivity_ViewBinding(RedeemTicketSuccessActivity target, View source) {
    // Base-class binding is done first, before any field of this class is looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has the wrong
    // type; the quoted text only names the field in that failure.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.text_view_email_address, "field 'emailText'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.tournament_logo, "field 'logoImage'", ImageView.class);
    target.tournamentNameText = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'tournamentNameText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.start_date_text, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.ticketCodeText = Utils.findRequiredViewAsType(source, R.id.ticket_code_text, "field 'ticketCodeText'", TextView.class);
    // The done button is both a field and a click target, so it is found once untyped, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'doneBtn' and method 'doneActivity'");
    target.doneBtn = Utils.castView(view, R.id.button_done, "field 'doneBtn'", Button.class);
    viewDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneActivity();
      }
    });
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'barcodeImage'", ImageView.class);
    target.redeemOneContentText = Utils.findRequiredViewAsType(source, R.id.redeem_1_content_txt, "field 'redeemOneContentText'", TextView.class);
    target.redeemTwoContentText = Utils.findRequiredViewAsType(source, R.id.redeem_2_content_txt, "field 'redeemTwoContentText'", TextView.class);
    target.redeemThreeContentText = Utils.findRequiredViewAsType(source, R.id.redeem_3_content_txt, "field 'redeemThreeContentText'", TextView.class);
    target.tournamentTicketView = Utils.findRequiredView(source, R.id.tournament_ticket, "field 'tournamentTicketView'");
    // One local is reused for each click target, so each view is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.print_txt, "method 'printTicket'");
    viewPrintText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_print, "method 'printTicket'");
    viewPrintImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_txt, "method 'downloadTicket'");
    viewDownloadText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download, "method 'downloadTicket'");
    viewDownloadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_read_terms_and_condition, "method 'viewTermsAndCondition'");
    viewTermsAndCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTermsAndCondition();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemTicketSuccessActivity target = this.target;
    // The target is read into a local and then nulled, so a repeated call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.logoImage = null;
    target.tournamentNameText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.startTimeText = null;
    target.locationText = null;
    target.ticketCodeText = null;
    target.doneBtn = null;
    target.barcodeImage = null;
    target.redeemOneContentText = null;
    target.redeemTwoContentText = null;
    target.redeemThreeContentText = null;
    target.tournamentTicketView = null;

    // Removing the listeners drops the anonymous listeners, which reach the activity through the
    // captured target.
    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
    viewPrintText.setOnClickListener(null);
    viewPrintText = null;
    viewPrintImage.setOnClickListener(null);
    viewPrintImage = null;
    viewDownloadText.setOnClickListener(null);
    viewDownloadText = null;
    viewDownloadImage.setOnClickListener(null);
    viewDownloadImage = null;
    viewTermsAndCondition.setOnClickListener(null);
    viewTermsAndCondition = null;

    // Base-class unbinding runs last, after this class has cleared its own references.
    super.unbind();
  }
}
