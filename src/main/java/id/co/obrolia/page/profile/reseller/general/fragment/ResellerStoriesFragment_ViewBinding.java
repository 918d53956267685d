/*
 * Binds ResellerStoriesFragment's three fields, a CircleImageView for the profile picture and
 * TextViews for the story and the name, to their required views in the given source after the base
 * binding's constructor. unbind nulls each of them before the base unbind and throws if the
 * binding was already cleared.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ResellerStoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResellerStoriesFragment target;

  @UiThread
  public ResellerStoriesFragment_ViewBinding(ResellerStoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.resellerProfileImage = Utils.findRequiredViewAsType(source, R.id.image_reseller_profile, "field 'resellerProfileImage'", CircleImageView.class);
    target.resellerStoryText = Utils.findRequiredViewAsType(source, R.id.text_reseller_story, "field 'resellerStoryText'", TextView.class);
    target.resellerNameText = Utils.findRequiredViewAsType(source, R.id.text_reseller_name, "field 'resellerNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResellerStoriesFragment target = this.target;
    // The first call nulls target, so this guard makes a second unbind fail instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resellerProfileImage = null;
    target.resellerStoryText = null;
    target.resellerNameText = null;

    super.unbind();
  }
}
