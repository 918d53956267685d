package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binds the profile tab's signed-in block (res/layout/profile.xml): the avatar and names, and the
 * my-profile, settings and log-out entries.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TranslationTextView tvMenuLogout;

  @NonNull
  public final TranslationTextView tvMenuMyProfile;

  @NonNull
  public final TranslationTextView tvMenuProfileSetting;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ConstraintLayout viewMenuLogout;

  @NonNull
  public final ConstraintLayout viewMenuMyProfile;

  @NonNull
  public final ConstraintLayout viewMenuProfileSetting;

  private ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfile,
      @NonNull TextView tvFullname,
      @NonNull TranslationTextView tvMenuLogout,
      @NonNull TranslationTextView tvMenuMyProfile,
      @NonNull TranslationTextView tvMenuProfileSetting,
      @NonNull TextView tvUsername,
      @NonNull ConstraintLayout viewMenuLogout,
      @NonNull ConstraintLayout viewMenuMyProfile,
      @NonNull ConstraintLayout viewMenuProfileSetting) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvFullname = tvFullname;
    this.tvMenuLogout = tvMenuLogout;
    this.tvMenuMyProfile = tvMenuMyProfile;
    this.tvMenuProfileSetting = tvMenuProfileSetting;
    this.tvUsername = tvUsername;
    this.viewMenuLogout = viewMenuLogout;
    this.viewMenuMyProfile = viewMenuMyProfile;
    this.viewMenuProfileSetting = viewMenuProfileSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvFullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tvMenuLogout;
      TranslationTextView tvMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLogout == null) {
        break missingId;
      }

      id = R.id.tvMenuMyProfile;
      TranslationTextView tvMenuMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMyProfile == null) {
        break missingId;
      }

      id = R.id.tvMenuProfileSetting;
      TranslationTextView tvMenuProfileSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProfileSetting == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewMenuLogout;
      ConstraintLayout viewMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuLogout == null) {
        break missingId;
      }

      id = R.id.viewMenuMyProfile;
      ConstraintLayout viewMenuMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuMyProfile == null) {
        break missingId;
      }

      id = R.id.viewMenuProfileSetting;
      ConstraintLayout viewMenuProfileSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuProfileSetting == null) {
        break missingId;
      }

      return new ProfileBinding((ConstraintLayout) rootView, ivProfile, tvFullname, tvMenuLogout, tvMenuMyProfile, tvMenuProfileSetting, tvUsername, viewMenuLogout, viewMenuMyProfile, viewMenuProfileSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
