/*
 * Country picker that loads a list from a JSON asset chosen by device language, shows it in a
 * RecyclerView and filters it as the user types. countries always holds the full loaded list. The
 * adapter holds the filtered subset, rebuilt on every edit. Picking a country returns its name
 * with RESULT_OK, and cancel returns RESULT_CANCELED. onCreate loads the list before initView
 * because the adapter is filled from it.
 */
package id.co.obrolia.page.profile.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import adapter.CountryAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.JsonHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.general.model.CountryModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class SelectCountryActivity extends BaseActivity implements CountryAdapter.OnCountryClickListener {

    @BindView(R.id.list_country)
    RecyclerView countryList;
    @BindView(R.id.field_search)
    EditText searchField;

    private CountryAdapter countryAdapter;
    private List<CountryModel> countries;

    private void loadCountries() {
        // The anonymous TypeToken subclass captures the generic List<CountryModel> type that Gson
        // needs for deserializing.
        Type listType = new TypeToken<List<CountryModel>>() {
        }.getType();

        // An Indonesian default language loads the id file. Any other language loads the en file.
        if (Locale.getDefault().getLanguage().equals(new Locale("id").getLanguage())) {
            countries = JsonHelper.gson.fromJson(
                    JsonHelper.readAssetFile(this, "country_code_id.json"),
                    listType
            );
        } else {
            countries = JsonHelper.gson.fromJson(
                    JsonHelper.readAssetFile(this, "country_code_en.json"),
                    listType
            );
        }

    }

    private void initView() {
        countryAdapter = new CountryAdapter();
        countryAdapter.setOnCountryClickListener(this);
        // Before any search, the adapter shows the whole list.
        countryAdapter.addAll(countries);
        countryList.setAdapter(countryAdapter);
        countryList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        countryList.addItemDecoration(RecyclerViewHelper.createDivider(this, R.drawable.item_decoration_313846));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The adapter is emptied before each edit and refilled in afterTextChanged.
                // Together the two hooks rebuild the visible list for every change.
                countryAdapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match on name or code. "ind" matches any country
                // whose name or code contains it. An empty query matches every country, so
                // clearing the search restores the full list.
                String query = s.toString().toLowerCase(Locale.getDefault());
                for (CountryModel country : countries) {
                    if (country.getName().toLowerCase(Locale.getDefault()).contains(query) ||
                            country.getCode().toLowerCase(Locale.getDefault()).contains(query)) {
                        countryAdapter.add(country);
                    }
                }
            }
        });
    }

    @Override
    public void onCountrySelected(CountryModel country) {
        Intent intent = new Intent();
        // Only the country name is returned in the result, not its code.
        intent.putExtra("id.co.obrolia.extra_country", country.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void doCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCountries();
        initView();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_country;
    }
}
