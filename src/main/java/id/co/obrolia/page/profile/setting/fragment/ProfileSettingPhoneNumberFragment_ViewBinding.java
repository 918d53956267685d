/*
 * Looks up the phone-number RecyclerView for its fragment and clears it again on unbind; no click
 * handlers are bound.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ProfileSettingPhoneNumberFragment_ViewBinding extends BaseFragment_ViewBinding {

  private ProfileSettingPhoneNumberFragment target;

  @UiThread public ProfileSettingPhoneNumberFragment_ViewBinding(
      ProfileSettingPhoneNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or it is not a RecyclerView.
    target.phoneNumberList = Utils.findRequiredViewAsType(
        source, R.id.list_phone_number, "field 'phoneNumberList'", RecyclerView.class);
  }

  @Override public void unbind() {
    ProfileSettingPhoneNumberFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberList = null;

    super.unbind();
  }
}
