/*
 * Shows one game entry that arrives as a parcelable intent extra: its banner, logo and name, the
 * user's game id, and any roles. onCreate sets the translated title and the back button, reads the
 * extra into gameInfo, and then fills the bound views from it. initArgs must run before initView,
 * because initView reads gameInfo directly.
 */
package id.co.obrolia.page.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.model.game_info.UserGameInfoDetailData;
import id.co.obrolia.model.game_info.form.GameInfoFormData;

import org.apache.commons.lang3.StringUtils;

public class DetailGameInfoActivity extends BaseActivity {

    @BindView(R.id.image_banner_game)
    ImageView bannerImage;
    @BindView(R.id.image_my_game_logo)
    CircleImageView logoImage;
    @BindView(R.id.text_my_game_name)
    TextView gameName;
    @BindView(R.id.text_my_game_id_place_holder)
    TextView gameIdTitle;
    @BindView(R.id.text_my_game_id)
    TextView gameIdContent;
    @BindView(R.id.text_my_game_role_holder)
    TextView gameRoleTitle;
    @BindView(R.id.text_my_game_role)
    TextView gameRoleContent;
    @BindView(R.id.line_separation)
    View lineSeparation;
    private GameInfoData gameInfo;

    private void initView() {
        // When the game part is null, an empty URL goes to the image loader and the name falls
        // back to "-".
        ImageLoader.loadUrl(this, gameInfo.getGame() != null ? gameInfo.getGame().getBanner() : "", bannerImage);
        ImageLoader.loadUrl(this, gameInfo.getGame() != null ? gameInfo.getGame().getLogo() : "", logoImage);
        gameName.setText(gameInfo.getGame() != null ? gameInfo.getGame().getName() : "-");

        if (gameInfo.getGame() != null && gameInfo.getGame().getForms() != null) {
            for (GameInfoFormData data : gameInfo.getGame().getForms()) {
                // The id label comes from the game's form definition with code "userGameId". If
                // several forms match, the last one's label wins.
                if (data.getCode().equals("userGameId")) {
                    gameIdTitle.setText(data.getLabel());
                }
            }
        }

        int index = 0;
        StringBuilder gameRoleValue = new StringBuilder();
        // User entries are routed by code. "userGameId" sets the id text, with the last match
        // winning. "role" entries are joined. Entries with any other code are ignored.
        if (gameInfo.getUserGameInfo().getData() != null) {
            for (UserGameInfoDetailData data : gameInfo.getUserGameInfo().getData()) {
                if (data.getCode().equals("userGameId")) {
                    gameIdContent.setText(data.getValue());
                } else if (data.getCode().equals("role")) {
                    // index counts the roles already appended, so a newline goes only between
                    // roles. For example, roles "Tank" and "Support" give "Tank\nSupport".
                    if (index != 0) {
                        gameRoleValue.append("\n");
                    }
                    gameRoleValue.append(data.getValue());
                    index++;
                }
            }
        }
        // With no roles, the role title and value are removed from the layout (GONE). The
        // separator is made INVISIBLE instead, so it still keeps its space.
        if (StringUtils.isNotEmpty(gameRoleValue)) {
            gameRoleContent.setText(gameRoleValue.toString());
        } else {
            gameRoleContent.setVisibility(View.GONE);
            gameRoleTitle.setVisibility(View.GONE);
            lineSeparation.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(ContentHelper.getTranslation("game_info_game_detail_title"));
        showNavigationBackButton();
        initArgs();
        initView();
    }

    private void initArgs() {
        // Reads the game entry stored under this extra key. If the extra is absent, gameInfo stays
        // null.
        gameInfo = (GameInfoData) getIntent().getParcelableExtra("id.co.obrolia.extra_user_game_detail_info");
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_detail_game_info;
    }
}
