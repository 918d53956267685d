/*
 * Binds nine required views of ProfileInfoActivity and routes debounced clicks on the profile edit
 * button to onEditProfileClicked. unbind nulls those fields and removes the listener. A second
 * call throws because target is already cleared.
 */
package id.co.obrolia.page.profile.general.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while bound. Null after unbind marks the bindings as cleared.
   */
  private ProfileInfoActivity target;

  /**
   * The edit button has no field on the activity and is kept only so unbind can detach its
   * listener.
   */
  private View viewButtonProfileEdit;

  @UiThread
  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required. A missing id or a wrong view type stops binding immediately,
    // with a message naming the field.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", CircleImageView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.shortBioText = Utils.findRequiredViewAsType(source, R.id.text_short_bio, "field 'shortBioText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_info_username, "field 'usernameText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.text_info_city, "field 'cityText'", TextView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.text_info_country, "field 'countryText'", TextView.class);
    target.fullNameText = Utils.findRequiredViewAsType(source, R.id.text_info_full_name, "field 'fullNameText'", TextView.class);
    target.postalCodeText = Utils.findRequiredViewAsType(source, R.id.text_info_postal_code, "field 'postalCodeText'", TextView.class);
    // The failure message names the click method because this view exists only to carry that
    // handler.
    view = Utils.findRequiredView(source, R.id.button_profile_edit, "method 'onEditProfileClicked'");
    viewButtonProfileEdit = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onEditProfileClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.bannerImage = null;
    target.nameText = null;
    target.shortBioText = null;
    target.usernameText = null;
    target.cityText = null;
    target.countryText = null;
    target.fullNameText = null;
    target.postalCodeText = null;

    // Detaching the listener releases the captured activity reference.
    viewButtonProfileEdit.setOnClickListener(null);
    viewButtonProfileEdit = null;

    super.unbind();
  }
}
