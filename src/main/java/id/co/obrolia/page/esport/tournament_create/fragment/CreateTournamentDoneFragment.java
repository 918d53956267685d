/*
 * Shows a created tournament's share link and lets the user copy it, share it to one of three
 * services, or finish. onViewCreated reads a CreateTournamentModel from the arguments and fills
 * urlText with the configured share prefix plus the tournament slug. The copy and share handlers
 * then read the link back from urlText, not from the model. The @OnClick handlers name no ids
 * here; CreateTournamentDoneFragment_ViewBinding attaches them to views and routes taps into them.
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
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;

import listener.BracketGenerateListener;

public class CreateTournamentDoneFragment extends BaseFragment {
    @BindView(R.id.text_url)
    TextView urlText;

    private CreateTournamentModel model;
    private BracketGenerateListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_create_tournament_done;
    }

    /**
     * The done tap reaches the host only through the listener; until setListener is called, the
     * tap does nothing.
     */
    @OnClick
    public void doDoneClick() {
        if (listener != null) {
            listener.onCreateTournamentCancelled();
        }
    }

    @OnClick
    public void doCopyToClipboard() {
        ClipboardHelper.copyToClipboard(getContext(), urlText.getText().toString());
    }

    @OnClick
    public void doShareLink(ImageButton button) {
        String url = urlText.getText().toString();
        // The three share buttons share this handler and are told apart by id; any other id
        // matches no case and nothing is shared.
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

        // initArgs must run first, because initView dereferences the model it sets.
        initArgs();

        initView();
    }

    private void initArgs() {
        model = (CreateTournamentModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
    }

    private void initView() {
        // No separator is added: for a slug "weekly-cup" the text is whatever linkShareTournament
        // returns, followed directly by weekly-cup.
        urlText.setText(BaseConfig.linkShareTournament() + model.getTournamentSlug());
    }

    public void setListener(BracketGenerateListener listener) {
        this.listener = listener;
    }
}
