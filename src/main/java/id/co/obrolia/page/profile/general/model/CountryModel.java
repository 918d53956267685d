/*
 * Serializable country record parsed by Gson; dialCode comes from the JSON key dial_code, and only
 * code and name have getters.
 */
package id.co.obrolia.page.profile.general.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryModel implements Serializable
{
	private String code;
	private String name;
	@SerializedName("dial_code")
	private String dialCode;

	public String getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}
}
