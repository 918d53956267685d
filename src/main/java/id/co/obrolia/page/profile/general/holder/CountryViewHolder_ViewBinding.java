/*
 * Connects a CountryViewHolder to its row layout: the constructor looks up text_country and stores
 * it in countryText, and unbind clears that reference. A second unbind throws because target is
 * already null, so each binding can be released only once.
 */
package id.co.obrolia.page.profile.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class CountryViewHolder_ViewBinding implements Unbinder
{
	private CountryViewHolder target;

	@UiThread
	public CountryViewHolder_ViewBinding(CountryViewHolder target, View source)
	{
		this.target = target;

		target.countryText = Utils.findRequiredViewAsType(source, R.id.text_country, "field 'countryText'", TextView.class);
	}

	@Override
	public void unbind()
	{
		CountryViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.countryText = null;
	}
}
