/*
 * Holds one list row that shows a country name in its countryText view, which
 * CountryViewHolder_ViewBinding fills from the row's text_country view.
 */
package id.co.obrolia.page.profile.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class CountryViewHolder extends BaseViewHolder
{
	@BindView(R.id.text_country)
	public TextView countryText;

	public CountryViewHolder(@NonNull View itemView)
	{
		super(itemView);
	}
}
