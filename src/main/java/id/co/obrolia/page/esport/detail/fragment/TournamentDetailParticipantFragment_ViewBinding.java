/*
 * Binds the three view fields of TournamentDetailParticipantFragment from the inflated layout and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * fails if a view is missing or has another type. unbind nulls the fields and throws on a second
 * call, because the target reference is cleared the first time.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class TournamentDetailParticipantFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TournamentDetailParticipantFragment fragment;

  @UiThread
  public TournamentDetailParticipantFragment_ViewBinding(TournamentDetailParticipantFragment target,
      View source) {
    // The base class binds its own fields before this subclass binds the fragment's fields.
    super(target, source);

    this.fragment = target;

    target.participantList = Utils.findRequiredViewAsType(source, R.id.list_participants, "field 'participantList'", RecyclerView.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailParticipantFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind finds the reference already cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.participantList = null;
    fragment.emptyDataText = null;
    fragment.loadingImage = null;

    // This subclass clears its fields first, then lets the base class release its own bindings.
    super.unbind();
  }
}
