package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.general.holder.CountryViewHolder;
import id.co.obrolia.page.profile.general.model.CountryModel;

/** Rows of the country picker: the country's name; a tap reports the country to the listener. */
public class CountryAdapter extends BaseAdapter<CountryModel, CountryViewHolder> {

    public interface OnCountryClickListener {
        void onCountrySelected(CountryModel country);
    }

    private OnCountryClickListener onCountryClickListener;

    public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
        this.onCountryClickListener = onCountryClickListener;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dial_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryModel country = getContents().get(position);
        holder.countryText.setText(country.getName());
        holder.itemView.setOnClickListener(v -> {
            if (onCountryClickListener != null) onCountryClickListener.onCountrySelected(country);
        });
    }
}
