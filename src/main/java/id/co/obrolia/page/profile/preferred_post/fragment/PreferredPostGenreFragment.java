package id.co.obrolia.page.profile.preferred_post.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import talvarel.presenter.PreferredPostGenrePresenter;
import talvarel.presenter.PreferredPostGenreView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

import app.talvarel.ui.PreferredPostAddAdapter;

import callback2.ToggleListener;

import app.common.toast.ToastHelper;

/**
 * Lists every genre for picking and saves that selection on its own, following the games fragment.
 */
public class PreferredPostGenreFragment extends BaseFragment implements PreferredPostGenreView {

    /**
     * The name gameList comes from the shared layout fragment_preferred_post_add. Here it holds
     * genres.
     */
    @BindView(R.id.list_game) RecyclerView gameList;

    private PreferredPostGenrePresenter presenter;
    private PreferredPostAddAdapter adapter;
    private ToggleListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_preferred_post_add;
    }

    private void requestGenres() {
        initPresenter();
        presenter.loadGenres();
    }

    private void initAdapter() {
        this.adapter = new PreferredPostAddAdapter();
        this.gameList.setAdapter(adapter);
        this.gameList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    /**
     * Created lazily, and shared by the genre load path and the save path.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new PreferredPostGenrePresenter(this);
        }
    }

    @OnClick
    public void doSaveUserPreference() {
        final PreferredPostGenreRequest request = new PreferredPostGenreRequest();
        // Comma-wrapped like the other saves, e.g. selected 2 and 5 give ",2,5,", and none gives
        // ",,".
        request.setPreferredPost(new StringBuilder("," + TextUtils.join(",", adapter.getSelectedPosts()) + ",").toString());
        initPresenter();
        presenter.saveGenres(request);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestGenres();
        initAdapter();
    }

    @Override
    public void showGenres(PreferredPostGenreResponse response) {
        List<PreferredPostModel> items = new ArrayList<PreferredPostModel>();
        // Each genre is wrapped with bindGenre. The adapter is then cleared and refilled, not
        // appended to.
        for (final PreferredPostGenreResponse.Genre genre : response.getData()) {
            items.add(new PreferredPostModel().bindGenre(genre));
        }
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public void onGenresSaved(PreferredPostGenreResponse response) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save_genre"), 0);
        // Without a listener the toast still shows but the screen stays open. With the add
        // activity as listener, it closes with RESULT_OK.
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public PreferredPostGenreFragment setSaveListener(ToggleListener listener) {
        this.listener = listener;
        return this;
    }
}
