/*
 * Shows a redeemed tournament ticket. onCreate reads the invoice id and tournament slug from the
 * Intent and has the presenter load the invoice, which returns through onInvoiceLoaded. That fills
 * the ticket view with the email, tournament details from the first bracket, the ticket number and
 * a QR code of that number. Saving captures tournamentTicketView as a bitmap, stores it and keeps
 * the returned Uri; opening passes that Uri to a viewer app. Both actions first need write-storage
 * permission, which is requested with codes 100 and 101 and picked up again in
 * onRequestPermissionsResult.
 */
package id.co.obrolia.page.esport.redeem_ticket.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import redeem.RedeemTicketSuccessPresenter;
import redeem.RedeemTicketSuccessView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportBracketResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemInvoice;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.setting.activity.PrivacyActivity;

import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ErrorLogger;

public class RedeemTicketSuccessActivity extends BaseActivity implements RedeemTicketSuccessView {

    @BindView(R.id.text_field_email)
    TextView emailText;

    @BindView(R.id.text_field_tournament_name)
    TextView tournamentNameText;

    @BindView(R.id.logo_image_view)
    ImageView logoImage;

    @BindView(R.id.text_field_start_date)
    TextView startDateText;

    @BindView(R.id.text_field_end_date)
    TextView endDateText;

    @BindView(R.id.text_field_start_time)
    TextView startTimeText;

    @BindView(R.id.text_field_location)
    TextView locationText;

    @BindView(R.id.tournament_ticket_view)
    View tournamentTicketView;

    @BindView(R.id.text_field_ticket_code)
    TextView ticketCodeText;

    @BindView(R.id.barcode_image)
    ImageView barcodeImage;

    @BindView(R.id.button_done_view)
    Button doneBtn;

    @BindView(R.id.redeem_1_content_txt)
    TextView redeemOneContentText;

    @BindView(R.id.redeem_2_content_txt)
    TextView redeemTwoContentText;

    @BindView(R.id.redeem_3_content_txt)
    TextView redeemThreeContentText;

    /**
     * Null until onInvoiceLoaded; createTicketImage and shareTicket return early while it is still
     * null.
     */
    private RedeemInvoice invoice;

    private RedeemTicketSuccessPresenter presenter;

    private String invoiceId;

    private String slug;

    /**
     * Set by createTicketImage; shareTicket reuses it instead of capturing the ticket view again.
     */
    private Uri ticketUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleAppBarText("");
        // Must run before loadInvoice, which passes slug and invoiceId to the presenter; an absent
        // extra leaves its field null.
        readIntentExtras();
        loadInvoice();
    }

    private void readIntentExtras() {
        invoiceId = getIntent().getStringExtra("id.co.obrolia.extra_redeem_ticket_invoice_id");
        slug = getIntent().getStringExtra("id.co.obrolia.extra_redeem_ticket_slug");
    }

    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new RedeemTicketSuccessPresenter(this);
        }
    }

    private void loadInvoice() {
        ensurePresenter();
        presenter.loadInvoice(slug, invoiceId);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_success_redeem_tournament_ticket;
    }

    private void initView() {
        // Dates, time and timezone all come from the first bracket only; an empty bracket list
        // makes get(0) throw.
        EsportBracketResponse bracket = invoice.getTournament().getBrackets().getData().get(0);

        emailText.setText(invoice.getEmail());
        if (StringUtils.isNotEmpty(invoice.getTournament().getLogo())) {
            ImageLoader.loadUrl(this, invoice.getTournament().getLogo(), logoImage);
        } else {
            ImageLoader.loadUrl(this, invoice.getTournament().getLogo(), logoImage);
        }

        tournamentNameText.setText(invoice.getTournament().getName());
        startDateText.setText(DateFormatter.formatDateSlash(bracket.getStartDate()));
        endDateText.setText(DateFormatter.formatDateSlash(bracket.getEndDate()));
        // Shows the formatted daily start time, one space, then the bracket's timezone string as
        // received.
        startTimeText.setText(DateFormatter.formatHourMinute(bracket.getDailyStartTime()) + " " + bracket.getTimezone());
        locationText.setText(invoice.getTournament().getVenueName());
        ticketCodeText.setText(invoice.getTicketNumber());

        redeemOneContentText.setText(R.string.redeem_ticket_success_step_one);
        redeemTwoContentText.setText(R.string.redeem_ticket_success_step_two);
        redeemThreeContentText.setText(R.string.redeem_ticket_success_step_three);

        MultiFormatWriter writer = new MultiFormatWriter();
        Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
        // A margin of 0 drops the quiet zone ZXing adds around the code, so the pattern fills the
        // whole bitmap.
        hintMap.put(EncodeHintType.MARGIN, 0);
        // Width and height both use this one pixel size, giving a square bitmap.
        int size = getResources().getDimensionPixelSize(R.dimen._160sdp);
        try {
            // Encodes the same ticket number that ticketCodeText shows, so the printed code and
            // the QR code carry identical text.
            BitMatrix byteMatrix = writer.encode(invoice.getTicketNumber(), BarcodeFormat.QR_CODE, size, size, hintMap);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap barcodeBitmap = barcodeEncoder.createBitmap(byteMatrix);
            barcodeImage.setImageBitmap(barcodeBitmap);
        } catch (WriterException e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick
    public void doneActivity() {
        finish();
    }

    @Override
    public void onInvoiceLoaded(RedeemInvoice invoice) {
        // Stored before initView, which reads every value from this field.
        this.invoice = invoice;
        initView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @OnClick
    public void downloadTicket() {
        if (hasStoragePermission()) {
            createTicketImage();
        } else {
            // request code 100: save the ticket once permission is granted
            requestStoragePermission(100);
        }
    }

    private void createTicketImage() {
        if (invoice == null) {
            return;
        }
        // Captures tournamentTicketView as it is currently drawn, after initView filled it once
        // the invoice arrived.
        Bitmap bitmap = ImageLoader.captureView(tournamentTicketView);
        // The ticket number goes to saveTicketBitmap along with the bitmap; the returned Uri is
        // kept for shareTicket.
        ticketUri = ImageLoader.saveTicketBitmap(this, bitmap, invoice.getTicketNumber());
    }

    @OnClick
    public void printTicket() {
        if (hasStoragePermission()) {
            shareTicket();
        } else {
            // request code 101: open the ticket once permission is granted
            requestStoragePermission(101);
        }
    }

    private boolean hasStoragePermission() {
        return PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestStoragePermission(int requestCode) {
        PermissionHelper.INSTANCE.requestActivityPermissions(this, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first result is a grant. A denial, or the empty result of a cancelled
        // request, does nothing, and the user has to tap again; other request codes are ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 100) {
                createTicketImage();
            } else if (requestCode == 101) {
                shareTicket();
            }
        }
    }

    @Override
    public void onTicketDone() {

    }

    private void shareTicket() {
        if (invoice == null) {
            return;
        }
        // If nothing has been saved in this activity yet, the save happens first, so opening does
        // not need an earlier tap on download.
        if (ticketUri == null) {
            createTicketImage();
        }

        // ACTION_VIEW on the saved image's Uri, with read access granted, lets another app display
        // the ticket.
        Intent shareIntent = new Intent(Intent.ACTION_VIEW, ticketUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
    }

    @OnClick
    public void viewTermsAndCondition() {
        startActivity(new Intent(this, PrivacyActivity.class));
    }
}
