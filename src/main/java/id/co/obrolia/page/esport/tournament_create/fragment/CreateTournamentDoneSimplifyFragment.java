/*
 * Shows the share link of a tournament described by a CreateTournamentSimplifyModel and lets the
 * user copy it, share it to one of three services, or report completion. It uses the same layout
 * as CreateTournamentDoneFragment, so the same view ids and the same binding-class wiring apply.
 * onViewCreated must fill urlText before any tap, because the copy and share handlers read the
 * link back from that view rather than from the model.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.ClipboardHelper;
import id.co.obrolia.helper.view.ShareHelper;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel;

import listener.SimplifyBracketGenerateListener;

public class CreateTournamentDoneSimplifyFragment extends BaseFragment {
    @BindView(R.id.text_url)
    TextView urlText;

    private CreateTournamentSimplifyModel model;
    private SimplifyBracketGenerateListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_create_tournament_done;
    }

    @OnClick
    public void doDoneClick() {
        // The done tap reports onCreateTournamentDone to the listener; if setListener was never
        // called, the tap is ignored.
        if (listener != null) {
            listener.onCreateTournamentDone();
        }
    }

    @OnClick
    public void doCopyToClipboard() {
        ClipboardHelper.copyToClipboard(getContext(), urlText.getText().toString());
    }

    @OnClick
    public void doShareLink(ImageButton button) {
        String url = urlText.getText().toString();
        // Branches on the tapped button's id; any id other than the three share buttons shares
        // nothing.
        switch (button.getId()) {
            case R.id.button_share_facebook:
                ShareHelper.shareToFacebook(getContext(), url);
                break;
            case R.id.button_share_google:
                ShareHelper.shareToGoogle(getContext(), url);
                break;
            case R.id.button_share_twitter:
                ShareHelper.shareToTwitter(getContext(), url);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView reads the model, which initArgs sets from the argument stored
        // under the extra key.
        initArgs();

        initView();
    }

    private void initArgs() {
        model = (CreateTournamentSimplifyModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
    }

    private void initView() {
        urlText.setText(BaseConfig.linkShareTournament() + model.getTournamentSlug());
    }

    public void setListener(SimplifyBracketGenerateListener listener) {
        this.listener = listener;
    }
}
