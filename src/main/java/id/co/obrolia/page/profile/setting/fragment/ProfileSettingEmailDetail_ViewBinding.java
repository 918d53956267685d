/*
 * Binds the email-list fragment's required list_email RecyclerView to emailList and clears it on
 * unbind; it sets up no click bindings. The lookup throws if the layout lacks that id, and a
 * second unbind throws.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ProfileSettingEmailDetail_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingEmailDetail target;

  @UiThread
  public ProfileSettingEmailDetail_ViewBinding(ProfileSettingEmailDetail target, View source) {
    super(target, source);
    this.target = target;

    target.emailList = Utils.findRequiredViewAsType(source, R.id.list_email, "field 'emailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied before nulling so emailList can still be cleared.
    ProfileSettingEmailDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailList = null;

    super.unbind();
  }
}
