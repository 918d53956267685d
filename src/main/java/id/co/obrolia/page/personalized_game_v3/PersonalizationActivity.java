package id.co.obrolia.page.personalized_game_v3;

import android.content.Intent;
import android.os.Bundle;

import app.gameselect2.PersonalizedGameFragment;
import app.gameselect2.PreferredPostedEvent;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.NavigationV3Type;
import id.co.obrolia.page.MainV3Activity;

import org.greenrobot.eventbus.Subscribe;

/**
 * The personalization screen of sign-up: the games to choose (PersonalizedGameFragment); once the
 * chosen games are saved it goes on to the main screen.
 */
public class PersonalizationActivity extends BaseActivity {

    @Override
    public int getContentViewResource() {
        return R.layout.activity_personalization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEventBusEnabled(true);
        changeTitleAppBarText(R.string.title_personalization);
        initFragment(new PersonalizedGameFragment(), R.id.containerPersonalization);
    }

    @Subscribe
    public void onPreferredPosted(PreferredPostedEvent event) {
        // As the sign-in goes home: the main screen's home page, in a task of its own.
        Intent intent = new Intent(this, MainV3Activity.class);
        intent.putExtra("main_activity_extra_navigation", NavigationV3Type.HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
