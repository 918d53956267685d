package id.co.obrolia.page.profile.preferred_post.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list and the save button. unbind releases both.
 */
public class PreferredPostGenreFragment_ViewBinding extends BaseFragment_ViewBinding {

    private PreferredPostGenreFragment fragment;
    private View saveButton;

    @UiThread
    public PreferredPostGenreFragment_ViewBinding(final PreferredPostGenreFragment target, View view) {
        super(target, view);
        fragment = target;

        target.gameList = Utils.findRequiredViewAsType(view, R.id.list_game, "field 'gameList'", RecyclerView.class);

        saveButton = Utils.findRequiredView(view, R.id.button_save, "method 'doSaveUserPreference'");
        saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doSaveUserPreference();
            }
        });
    }

    @Override
    public void unbind() {
        PreferredPostGenreFragment target = fragment;
        // fragment is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.gameList = null;
        // The listener is removed first so a later click cannot reach the released fragment.
        saveButton.setOnClickListener(null);
        saveButton = null;

        super.unbind();
    }
}
