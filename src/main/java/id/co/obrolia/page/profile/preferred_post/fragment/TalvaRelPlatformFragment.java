/*
 * Lists every platform vertically, lets the user select some, and saves the selection through its
 * presenter. A successful save shows a toast and calls the registered toggle listener with true,
 * which lets the hosting screen finish. The presenter is created lazily and shared by loading and
 * saving.
 */
package id.co.obrolia.page.profile.preferred_post.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import talvarel.presenter.PreferredPostPlatformPresenter;
import talvarel.presenter.PreferredPostPlatformView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

import app.talvarel.ui.PreferredPostAddAdapter;

import callback2.ToggleListener;

import app.common.toast.ToastHelper;

public class TalvaRelPlatformFragment extends BaseFragment implements PreferredPostPlatformView {

    /**
     * The field and layout id say "game" because the add layout is shared across categories, but
     * this list holds platforms.
     */
    @BindView(R.id.list_game) RecyclerView gameList;

    private PreferredPostPlatformPresenter presenter;
    private PreferredPostAddAdapter adapter;
    private ToggleListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_preferred_post_add;
    }

    private void requestPlatforms() {
        initPresenter();
        presenter.loadPlatforms();
    }

    private void initAdapter() {
        this.adapter = new PreferredPostAddAdapter();
        this.gameList.setAdapter(adapter);
        this.gameList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    /**
     * Both the load and the save call this first, so they share one presenter.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new PreferredPostPlatformPresenter(this);
        }
    }

    /**
     * No id is given here; the click wiring for this method comes from elsewhere.
     */
    @OnClick
    public void doSaveUserPreference() {
        final PreferredPostPlatformRequest request = new PreferredPostPlatformRequest();
        // Same format as the combined save, with every id between two commas: [2, 5] becomes
        // ",2,5," and no selection becomes ",,".
        request.setPreferredPost(new StringBuilder("," + TextUtils.join(",", adapter.getSelectedPosts()) + ",").toString());
        initPresenter();
        presenter.savePlatforms(request);
    }

    @Override
    public void onPlatformsSaved(PreferredPostPlatformResponse response) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save_platform"), 1);
        // The listener is optional; without one, the fragment stays on screen after a successful
        // save.
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is requested before the adapter is created, so showPlatforms relies on the
        // response arriving after initAdapter has run.
        requestPlatforms();
        initAdapter();
    }

    @Override
    public void showPlatforms(PreferredPostPlatformResponse response) {
        List<PreferredPostModel> items = new ArrayList<PreferredPostModel>();
        // The full item list is built first and then swapped into the adapter, so each response
        // replaces any earlier items.
        for (final PreferredPostPlatformResponse.Platform platform : response.getData()) {
            items.add(new PreferredPostModel().bindPlatform(platform));
        }
        adapter.clear();
        adapter.addAll(items);
    }

    /**
     * Returns this so registration can be chained onto construction.
     */
    public TalvaRelPlatformFragment setSaveListener(ToggleListener listener) {
        this.listener = listener;
        return this;
    }
}
