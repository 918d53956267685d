package id.co.obrolia.page.profile.preferred_post.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import talvarel.presenter.PreferredPostGamesPresenter;
import talvarel.presenter.PreferredPostGamesView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

import app.talvarel.ui.PreferredPostAddAdapter;

import callback2.ToggleListener;

import app.common.toast.ToastHelper;

/**
 * Lists every game for picking and saves that selection on its own.
 */
public class PreferredPostGamesFragment extends BaseFragment implements PreferredPostGamesView {

    /**
     * The same layout id is shared with the genre and platform fragments.
     */
    @BindView(R.id.list_game) RecyclerView gameList;

    private PreferredPostGamesPresenter presenter;
    private PreferredPostAddAdapter adapter;
    private ToggleListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_preferred_post_add;
    }

    private void requestGames() {
        initPresenter();
        presenter.loadGames();
    }

    private void initAdapter() {
        this.adapter = new PreferredPostAddAdapter();
        this.gameList.setAdapter(adapter);
        this.gameList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    /**
     * Created lazily, and reused by both the load path and the save path.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new PreferredPostGamesPresenter(this);
        }
    }

    @OnClick
    public void doSaveUserPreference() {
        final PreferredPostGamesRequest request = new PreferredPostGamesRequest();
        // The format matches the collective save, e.g. selected 3 and 7 give ",3,7,", and none
        // gives ",,".
        request.setPreferredPost(new StringBuilder("," + TextUtils.join(",", adapter.getSelectedPosts()) + ",").toString());
        initPresenter();
        presenter.saveGames(request);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestGames();
        initAdapter();
    }

    @Override
    public void showGames(PreferredPostGamesResponse response) {
        List<PreferredPostModel> items = new ArrayList<PreferredPostModel>();
        // Items are built first and then replace the adapter's contents rather than being appended
        // to them.
        for (final PreferredPostGamesResponse.Game game : response.getData()) {
            items.add(new PreferredPostModel().bindGame(game));
        }
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public void onGamesSaved(PreferredPostGamesResponse response) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save_games"), 0);
        // The listener is optional. With TalvaRelAddActivity as the listener, onToggle(true)
        // finishes it with RESULT_OK.
        if (listener != null) {
            listener.onToggle(true);
        }

    }

    /**
     * Returns this so it can be chained after construction.
     */
    public PreferredPostGamesFragment setSaveListener(ToggleListener listener) {
        this.listener = listener;
        return this;
    }
}
