package id.co.obrolia.page.profile.preferred_post.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Binds PreferredPostTagsFragment's game list and save button. One instance serves one bind/unbind
 * cycle.
 */
@SuppressWarnings("all")
public class PreferredPostTagsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PreferredPostTagsFragment target;

  /**
   * Kept only so that unbind can detach the click listener again.
   */
  private View viewButtonSave;

  @UiThread
  public PreferredPostTagsFragment_ViewBinding(final PreferredPostTagsFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.gameList = Utils.findRequiredViewAsType(source, R.id.list_game, "field 'gameList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'doSaveUserPreference'");
    viewButtonSave = view;
    // The anonymous listener captures target, so the fragment stays reachable from the button
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSaveUserPreference();
      }
    });
  }

  @Override
  public void unbind() {
    PreferredPostTagsFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameList = null;

    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;

    super.unbind();
  }
}
