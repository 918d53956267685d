/*
 * Binds the list, search field and empty-data text of ResellerProductSearchActivity by required id
 * lookups. It hooks the cancel button to doCancel through a debounced listener without giving the
 * button a field. unbind nulls those fields, removes the listener and throws if it is called
 * twice.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerProductSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ResellerProductSearchActivity target;

    private View cancelButtonView;

    @UiThread
    public ResellerProductSearchActivity_ViewBinding(final ResellerProductSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.voucherList = Utils.findRequiredViewAsType(source, R.id.list_voucher, "field 'voucherList'", RecyclerView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
        target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
        // The cancel button has no field on the activity; it is kept here only so that unbind can
        // detach its listener.
        View _tmp_view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
        cancelButtonView = _tmp_view;
        _tmp_view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ResellerProductSearchActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voucherList = null;
        target.searchField = null;
        target.emptyDataText = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        super.unbind();
    }
}
