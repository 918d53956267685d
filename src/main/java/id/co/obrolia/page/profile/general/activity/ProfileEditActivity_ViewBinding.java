/*
 * Connects ProfileEditActivity's fields to views in its layout and wires four clickable views to
 * handlers through debounced listeners. The country field calls doSelectCountry, save calls
 * doSaveProfile, and both the upload-photo and edit-banner buttons call doSelectImage. Most fields
 * use optional lookups and stay null if the layout lacks them. The four clickable views are
 * required. unbind nulls every field and detaches every listener; a second call throws.
 */
package id.co.obrolia.page.profile.general.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class ProfileEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while bound. Null after unbind marks the bindings as cleared.
   */
  private ProfileEditActivity target;

  private View viewButtonEditBanner;

  private View viewButtonSave;

  private View viewFieldCountry;

  private View viewButtonUploadPhoto;

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // An optional lookup returns null instead of failing when the id is absent, so the activity
    // must handle these fields being null.
    target.bannerImage = Utils.findOptionalViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
    target.profileImage = Utils.findOptionalViewAsType(source, R.id.image_profile, "field 'profileImage'", CircleImageView.class);
    target.tilUsername = Utils.findOptionalViewAsType(source, R.id.textInput1, "field 'tilUsername'", TextInputLayout.class);
    target.usernameField = Utils.findOptionalViewAsType(source, R.id.field_username, "field 'usernameField'", EditText.class);
    target.fullNameField = Utils.findOptionalViewAsType(source, R.id.field_full_name, "field 'fullNameField'", EditText.class);
    // Required because a click listener is attached, and the failure message names the method.
    view = Utils.findRequiredView(source, R.id.field_country, "method 'doSelectCountry'");
    // castView checks that the already-found view really is an EditText.
    target.countryField = Utils.castView(view, R.id.field_country, "field 'countryField'", EditText.class);
    viewFieldCountry = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectCountry();
      }
    });
    target.cityField = Utils.findOptionalViewAsType(source, R.id.field_city, "field 'cityField'", EditText.class);
    target.postalCodeField = Utils.findOptionalViewAsType(source, R.id.field_postal_code, "field 'postalCodeField'", EditText.class);
    target.shortBioField = Utils.findOptionalViewAsType(source, R.id.field_short_bio, "field 'shortBioField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'doSaveProfile'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    viewButtonSave = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSaveProfile();
      }
    });
    target.profileProgress = Utils.findOptionalViewAsType(source, R.id.reading_progress_new, "field 'profileProgress'", CircleProgressView.class);
    view = Utils.findRequiredView(source, R.id.button_upload_photo, "method 'doSelectImage'");
    // The upload-photo button has no field on the activity and is kept here only for unbind.
    viewButtonUploadPhoto = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // castParam casts the clicked view to Button before calling doSelectImage and fails if it
        // is not one. The edit-banner listener below calls the same handler.
        target.doSelectImage(Utils.castParam(v, "doClick", 0, "doSelectImage", 0, Button.class));
      }
    });
    // The banner button also goes to doSelectImage. Each button passes its own view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.button_edit_banner, "method 'doSelectImage'");
    viewButtonEditBanner = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectImage(Utils.castParam(v, "doClick", 0, "doSelectImage", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
    target.profileImage = null;
    target.tilUsername = null;
    target.usernameField = null;
    target.fullNameField = null;
    target.countryField = null;
    target.cityField = null;
    target.postalCodeField = null;
    target.shortBioField = null;
    target.saveButton = null;
    target.profileProgress = null;

    // Each listener captures target, so removing it lets the views stop referencing the activity.
    viewFieldCountry.setOnClickListener(null);
    viewFieldCountry = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonUploadPhoto.setOnClickListener(null);
    viewButtonUploadPhoto = null;
    viewButtonEditBanner.setOnClickListener(null);
    viewButtonEditBanner = null;

    super.unbind();
  }
}
