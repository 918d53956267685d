/*
 * Shows the user's referral link, rank and invite count, and lets them copy or share the link.
 * Loading runs as a chain: onCreate asks for text content, showContent then requests a referral
 * code, and showReferralCode then requests the user's referral stats, which arrive in
 * showMyReferral. The link pieces from the content and the code are kept in fields. The copy and
 * share handlers build their text from whatever has arrived so far, using empty strings until
 * then.
 */
package id.co.obrolia.page.profile.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import presenter.ReferralPresenter;
import presenter.ReferralView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.referral.MyReferralResponse;
import id.co.obrolia.data.remote.response.referral.ReferralGenerateResponse;
import id.co.obrolia.helper.view.ClipboardHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ShareHelper;

public class ReferralActivity extends BaseActivity implements ReferralView {
    private ReferralPresenter presenter;

    @BindView(R.id.text_link)
    TextView linkText;

    @BindView(R.id.text_invited)
    TextView invitedText;

    @BindView(R.id.text_rank)
    TextView rankText;

    /**
     * Opens the leaderboard screen; the binding attaches this handler to the leaderboard layout.
     */
    @OnClick
    public void onLeaderBoardClicked() {
        Intent intent = new Intent(this, LeaderBoardActivity.class);
        startActivity(intent);
    }

    /**
     * These start empty, so text built before the data arrives is partial rather than containing
     * "null".
     */
    private String referralUrlBase = "";
    private String shareUrl = "";

    private String referralCode = "";
    private String shareMessage = "";

    private void initPresenter() {
        if (presenter == null) {
            presenter = new ReferralPresenter(this);
        }
    }

    private void loadContent() {
        initPresenter();

        presenter.generateReferral();
    }

    private void loadMyReferral() {
        initPresenter();

        presenter.getMyReferral();
    }

    @Override
    public void showContent(ContentResponse response) {
        // The code is requested only once content has arrived, so showReferralCode can put
        // referralUrlBase in front of it.
        loadContent();

        for(ContentResponse.Content data : response.getData()) {
            switch (data.getKey()) {
                case "app_referral_url":
                    referralUrlBase = data.getContents();
                    // Shows the link with whatever code is known so far; before the code arrives,
                    // only the base is shown.
                    linkText.setText(referralUrlBase + referralCode);
                    break;
                case "app_referral_url_share":
                    shareUrl = data.getContents();
                    break;
                case "app_referral_message":
                    shareMessage = data.getContents();
                    break;
                // Keys other than these three are ignored.
                default:
                    break;
            }
        }

    }

    @Override
    public void showMyReferral(MyReferralResponse response) {
        // A null response shows a dash in both fields; otherwise rank and install total are
        // formatted as integers.
        if (response != null) {
            rankText.setText(CurrencyFormatter.formatInteger(response.getRank()));
            invitedText.setText(CurrencyFormatter.formatInteger(response.getTotalInstall()));
        } else {
            rankText.setText("-");
            invitedText.setText("-");
        }
    }

    @OnClick
    public void doShareLink(ImageButton button) {
        // The message is the share text, a blank line, then the share URL with the code appended.
        // For example, text "Join", URL "u/" and code "AB" give "Join\n\nu/AB".
        String message = shareMessage + "\n\n";
        message += shareUrl + referralCode;

        // All three share buttons use this handler; the clicked view's id picks the target, and
        // any other id does nothing.
        switch (button.getId()) {
            case R.id.button_share_facebook:
                ShareHelper.shareToFacebook(this, message);
                break;
            case R.id.button_share_twitter:
                ShareHelper.shareToTwitter(this, message);
                break;
            case R.id.button_share_google:
                ShareHelper.shareToGoogle(this, message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeTitleAppBarText("");
        showNavigationBackButton();

        initPresenter();

        // Only the content request starts here; the other two requests follow from the callbacks.
        presenter.getContent();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void showReferralCode(ReferralGenerateResponse response) {
        // A null response leaves the code, the link and the stats untouched. For example, base
        // "b/" and code "X1" show "b/X1", and the stats are requested only after that.
        if (response != null) {
            referralCode = response.getReferralCode();
            String link = referralUrlBase + response.getReferralCode();
            linkText.setText(link);

            loadMyReferral();
        }
    }

    @OnClick
    public void doCopyLink() {
        // Copies the share URL plus the code, not the base link shown on screen.
        String link = shareUrl + referralCode;
        ClipboardHelper.copyToClipboard(this, link);
    }


    @Override
    public int getContentViewResource() {
        return R.layout.activity_referral;
    }

}
