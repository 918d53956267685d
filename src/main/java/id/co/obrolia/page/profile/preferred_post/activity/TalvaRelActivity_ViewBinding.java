/*
 * Connects the activity's four list fields and five click targets to the inflated layout, and
 * routes each click through a debounced listener to doOpenFragment or doSaveTalvaRel. unbind
 * reverses this: it clears the fields, detaches the listeners and drops the references. It may run
 * only once per binding.
 */
package id.co.obrolia.page.profile.preferred_post.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TalvaRelActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TalvaRelActivity activity;
    private View addGameButton;
    private View addPlatformButton;
    private View addGenreButton;
    private View addTagsButton;
    private View saveButton;

    @UiThread
    public TalvaRelActivity_ViewBinding(final TalvaRelActivity target, View view) {
        super(target, view);
        activity = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong view type; the quoted
        // text names the field in that error.
        target.gameList = Utils.findRequiredViewAsType(view, R.id.list_game, "field 'gameList'", RecyclerView.class);
        target.platformList = Utils.findRequiredViewAsType(view, R.id.list_platform, "field 'platformList'", RecyclerView.class);
        target.genreList = Utils.findRequiredViewAsType(view, R.id.list_genre, "field 'genreList'", RecyclerView.class);
        target.tagsList = Utils.findRequiredViewAsType(view, R.id.list_tags, "field 'tagsList'", RecyclerView.class);

        addGameButton = Utils.findRequiredView(view, R.id.view_add_game, "method 'doOpenFragment'");
        // The clicked view is forwarded so doOpenFragment can switch on its id.
        addGameButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenFragment(p0);
            }
        });

        addPlatformButton = Utils.findRequiredView(view, R.id.view_add_platform, "method 'doOpenFragment'");
        addPlatformButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenFragment(p0);
            }
        });

        addGenreButton = Utils.findRequiredView(view, R.id.view_add_genre, "method 'doOpenFragment'");
        addGenreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenFragment(p0);
            }
        });

        addTagsButton = Utils.findRequiredView(view, R.id.view_add_tags, "method 'doOpenFragment'");
        addTagsButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenFragment(p0);
            }
        });

        // The activity's @OnClick for saving names no id, so this line is what ties button_save to
        // doSaveTalvaRel.
        saveButton = Utils.findRequiredView(view, R.id.button_save, "method 'doSaveTalvaRel'");
        saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doSaveTalvaRel();
            }
        });
    }

    @Override
    public void unbind() {
        TalvaRelActivity target = activity;
        // activity is nulled right after this check, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.gameList = null;
        target.platformList = null;
        target.genreList = null;
        target.tagsList = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity once it is unbound.
        addGameButton.setOnClickListener(null);
        addGameButton = null;

        addPlatformButton.setOnClickListener(null);
        addPlatformButton = null;

        addGenreButton.setOnClickListener(null);
        addGenreButton = null;

        addTagsButton.setOnClickListener(null);
        addTagsButton = null;

        saveButton.setOnClickListener(null);
        saveButton = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
