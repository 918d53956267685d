/*
 * Shows and edits the transaction history filter, which has three parts: voucher, period and
 * status. On creation it restores earlier choices from AppPreference into both the fields and the
 * row labels. If the top-up feature flag is off, it cancels and closes instead. Each row opens a
 * picker activity for a result, and onActivityResult stores the returned values and updates that
 * row's label. Applying sends the current non-null values back to the caller with RESULT_OK, as
 * extras under the public key constants.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;

import org.apache.commons.lang3.StringUtils;

public class TransactionHistoryFilterActivity extends BaseActivity {
    @BindView(R.id.text_voucher_name)
    TextView voucherNameText;
    @BindView(R.id.text_period_time)
    TextView periodTimeText;
    @BindView(R.id.text_status)
    TextView statusText;

    /**
     * These hold the current selections. They stay null until initView restores them or a picker
     * returns them, and doApplyFilter sends only the non-null ones.
     */
    private String voucherName, voucherId, periodFilter, startDate, endDate, statusId, statusName;

    /**
     * This is read when the activity is constructed, so the application component must already
     * exist by then.
     */
    private AppPreference session = AppApplication.getAppComponent().getAppPreference();

    /**
     * onActivityResult reads picker results under these keys, and doApplyFilter writes the final
     * filter under them.
     */
    public static String keyVoucherFilter = "id.co.obrolia.VOUCHER_FILTER_KEY";
    public static String keyVoucherId = "id.co.obrolia.VOUCHER_FILTER_KEY_ID";
    public static String keyPeriodFilter = "id.co.obrolia.PERIOD_FILTER_KEY";
    public static String keyStartDate = "id.co.obrolia.START_DATE_FILTER_KEY";
    public static String keyEndDate = "id.co.obrolia.END_DATE_FILTER_KEY";
    public static String keyStatusValue = "id.co.obrolia.STATUS_FILTER_KEY_VALUE";
    public static String keyStatusId = "id.co.obrolia.STATUS_FILTER_KEY_ID";

    private void initView(){
        // When the configured version has the top-up feature off, the screen is never shown: it
        // returns RESULT_CANCELED and finishes right away.
        if(session.loadVersionConfigurable().getOpenFeatureTopUp()){
            changeTitleAppBarText(R.string.transaction_label_filter);
            showNavigationBackButton();

            // The stored voucher name gates both fields, so the voucher id is restored only when a
            // name is present.
            if(StringUtils.isNotEmpty(session.getTransactionFilterVoucher())){
                voucherName = session.getTransactionFilterVoucher();
                voucherId = session.getTransactionFilterVoucherId();
                voucherNameText.setText(session.getTransactionFilterVoucher());
            }

            if(StringUtils.isNotEmpty(session.getTransactionFilterStatusValue())){
                statusId = session.getTransactionFilterStatusId();
                statusName = session.getTransactionFilterStatusValue();
                statusText.setText(session.getTransactionFilterStatusValue());
            }

            // A stored keyword other than week, month or year is still kept in periodFilter, but
            // the label stays unchanged.
            if(StringUtils.isNotEmpty(session.getTransactionFilterPeriod())){
                periodFilter = session.getTransactionFilterPeriod();
                switch (periodFilter){
                    // week filter
                    case "week":
                        periodTimeText.setText(getString(R.string.transaction_label_this_week));
                        break;
                    // month filter
                    case "month":
                        periodTimeText.setText(getString(R.string.transaction_label_this_month));
                        break;
                    // year filter
                    case "year":
                        periodTimeText.setText(getString(R.string.transaction_label_this_year));
                        break;
                }
            }

            // This runs after the keyword switch, so when both a keyword and a full date range are
            // stored, the label shows the range. For example, keyword week plus both dates shows
            // "start - end", while periodFilter still keeps week and both dates are kept as well.
            if(StringUtils.isNotEmpty(session.getTransactionFilterStartDate()) && StringUtils.isNotEmpty(session.getTransactionFilterEndDate())){
                periodTimeText.setText(session.getTransactionFilterStartDate() + " - " + session.getTransactionFilterEndDate());
                startDate = session.getTransactionFilterStartDate();
                endDate = session.getTransactionFilterEndDate();
            }
        }
        else{
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick
    public void doFilterVoucher(){
        // onActivityResult matches request code 203 to read the voucher name and id.
        startActivityForResult(new Intent(TransactionHistoryFilterActivity.this, FilterProductActivity.class), 203);
    }

    @OnClick
    public void doPeriodTime(){
        // onActivityResult matches request code 204 to read the period keyword and both dates
        // together.
        startActivityForResult(new Intent(TransactionHistoryFilterActivity.this, FilterPeriodTimeActivity.class), 204);
    }

    @OnClick
    public void doStatus(){
        // onActivityResult matches request code 205 to read the status id and name.
        startActivityForResult(new Intent(TransactionHistoryFilterActivity.this, FilterStatusActivity.class), 205);
    }

    @OnClick
    public void doApplyFilter(){
        // The result carries only the values that are set here, so a missing extra means that
        // field is null in this activity.
        Intent intent = new Intent();
        // The voucher id is sent whenever the name is non-null, even if the id itself is null.
        if(voucherName != null){
            intent.putExtra(keyVoucherFilter, voucherName);
            intent.putExtra(keyVoucherId, voucherId);
        }

        if(periodFilter != null){
            intent.putExtra(keyPeriodFilter, periodFilter);
        }

        if(startDate != null){
            intent.putExtra(keyStartDate, startDate);
        }

        if(endDate != null){
            intent.putExtra(keyEndDate, endDate);
        }

        if(statusId != null){
            intent.putExtra(keyStatusId, statusId);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_filter_transaction_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView writes to the bound TextView fields, so it must run after super.onCreate.
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras are ignored, so the earlier selection and
        // label stay as they were.
        if(resultCode == RESULT_OK && data != null && data.getExtras() != null){
            switch (requestCode){
                // filter voucher
                case 203:
                    // Both values are overwritten with whatever the picker returned, possibly
                    // null. A null name also drops the voucher from doApplyFilter.
                    voucherName = data.getExtras().getString(keyVoucherFilter);
                    voucherId = data.getExtras().getString(keyVoucherId);
                    if(voucherName != null && !voucherName.isEmpty()){
                        voucherNameText.setText(voucherName);
                    }
                    else{
                        voucherNameText.setText(ContentHelper.getTranslation("transaction_label_select"));
                    }
                    break;
                // filter period
                case 204:
                    // All three period values are replaced together, and any the picker leaves out
                    // become null.
                    periodFilter = data.getExtras().getString(keyPeriodFilter);
                    startDate = data.getExtras().getString(keyStartDate);
                    endDate = data.getExtras().getString(keyEndDate);

                    // The label follows a fixed order: keyword first, then a full date range, then
                    // the select placeholder. For example, a null keyword with both dates set
                    // shows "start - end", while only one date set shows the placeholder.
                    if(periodFilter != null && !periodFilter.isEmpty()){
                        switch (periodFilter){
                            // week filter
                            case "week":
                                periodTimeText.setText(getString(R.string.transaction_label_this_week));
                                break;
                            // month filter
                            case "month":
                                periodTimeText.setText(getString(R.string.transaction_label_this_month));
                                break;
                            // year filter
                            case "year":
                                periodTimeText.setText(getString(R.string.transaction_label_this_year));
                                break;
                        }
                    }
                    else if(startDate != null && !startDate.isEmpty() && (endDate != null && !endDate.isEmpty())){
                        periodTimeText.setText(startDate + " - " + endDate);
                    }
                    else{
                        periodTimeText.setText(ContentHelper.getTranslation("transaction_label_select"));
                    }
                    break;
                // filter status
                case 205:
                    // statusName only drives the label; doApplyFilter returns statusId alone.
                    statusId = data.getExtras().getString(keyStatusId);
                    statusName = data.getExtras().getString(keyStatusValue);

                    if(statusName != null && !statusName.isEmpty()){
                        statusText.setText(statusName);
                    }
                    else{
                        statusText.setText(ContentHelper.getTranslation("transaction_label_select"));
                    }
                    break;
            }
        }
    }
}
