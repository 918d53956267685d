/*
 * Shows a searchable list of country dial codes and returns the one the user taps to the calling
 * activity. onCreate loads the full list from a JSON asset chosen by device language, then
 * initView gives it to the adapter and adds a text watcher on the search field that rebuilds the
 * adapter's contents from that full list on every edit. dialCodes is assigned only in
 * loadDialCodes, so each search starts from the complete set. A tap comes back through
 * onDialCodeSelected, which sets RESULT_OK with the chosen item; the cancel button sets
 * RESULT_CANCELED; both then finish the activity.
 */
package id.co.obrolia.page.dial_code.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.JsonHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.dial_code.model.DialCodeModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import app.dialcode.ui.DialCodeAdapter;

public class DialCodeActivity extends BaseActivity implements DialCodeAdapter.DialCodeListener {

    @BindView(R.id.list_dial_code)
    RecyclerView dialCodeList;

    @BindView(R.id.field_search)
    EditText searchField;

    private DialCodeAdapter adapter;
    /**
     * Full list parsed from assets; the search filter always reads from it, not from the adapter's
     * current matches, so deleting characters brings earlier items back.
     */
    private List<DialCodeModel> dialCodes;

    /**
     * Picks the asset by device language: an Indonesian default locale reads country_code_id.json,
     * any other language reads country_code_en.json, and Gson parses either into dialCodes.
     */
    private void loadDialCodes() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DialCodeModel objects rather than untyped maps.
        Type type = new TypeToken<List<DialCodeModel>>(){}.getType();

        // Both sides go through Locale's getLanguage, so "id" gets the same language-code mapping
        // that Locale applies to the default locale before they are compared.
        if (Locale.getDefault().getLanguage().equals(new Locale("id").getLanguage())) {
            String fileName = "country_code_id.json";
            dialCodes = JsonHelper.gson.fromJson(JsonHelper.readAssetFile(this, fileName), type);
        } else {
            String fileName = "country_code_en.json";
            dialCodes = JsonHelper.gson.fromJson(JsonHelper.readAssetFile(this, fileName), type);
        }
    }

    private void initView() {
        adapter = new DialCodeAdapter();

        // Setting this activity as listener is what routes a tapped row to onDialCodeSelected.
        adapter.setListener(this);
        adapter.addAll(dialCodes);

        dialCodeList.setAdapter(adapter);
        dialCodeList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        dialCodeList.addItemDecoration(RecyclerViewHelper.createDivider(this, R.drawable.item_decoration_313846));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The list is emptied here and refilled with the matches in afterTextChanged.
                adapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query and every field are lower-cased, so matching ignores case; for
                // example, the query "62" matches an item whose dial code is "+62". An empty query
                // matches every item, which restores the full list when the field is cleared.
                String query = s.toString().toLowerCase(Locale.getDefault());
                for (DialCodeModel dialCode : dialCodes) {
                    // The three tests share one condition joined by ||, so an item matching on
                    // name, code and dial code at once is still added only once.
                    if (dialCode.getName().toLowerCase(Locale.getDefault()).contains(query) ||
                        dialCode.getCode().toLowerCase(Locale.getDefault()).contains(query) ||
                        dialCode.getDialCode().toLowerCase().contains(query))
                    {
                        adapter.add(dialCode);
                    }
                }
            }
        });
    }

    @Override
    public void onDialCodeSelected(DialCodeModel dialCode) {
        Intent data = new Intent();
        // DialCodeModel is Serializable, which lets it go into the result Intent under the key
        // "extra_dial_code" for the caller to read.
        data.putExtra("extra_dial_code", dialCode);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_dial_code;
    }

    @OnClick(R.id.button_cancel)
    public void doCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which adds dialCodes to the adapter and reads it in the
        // search filter.
        loadDialCodes();
        initView();
    }
}
