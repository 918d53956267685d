package id.co.obrolia.page.esport.filter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentRegionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tournament filter and its three pickers (game, period, region), each opened as the filter screen
 * (and the list screen) open them: the filter shows the filter it gets, takes each picker's answer and
 * returns the edited filter; the pickers return the row or period picked. The type sheet shows the three types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FilterTournamentActivityTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // re-arms ButterKnife's shared click debounce
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static EsportGamesResponse.Games game(String name) {
        return new Gson().fromJson("{\"id\":\"g-" + name + "\",\"name\":\"" + name + "\"}", EsportGamesResponse.Games.class);
    }

    @Test
    public void filterShowsItsFilterTakesThePickedPeriodAndReturnsIt() {
        FilterTournamentModel filter = new FilterTournamentModel();
        filter.setGames(new FilterTournamentGameModel(false, game("Valorant")));
        filter.setPeriodTime("month");
        filter.setTournamentType("offline");
        FilterTournamentActivity activity = open(FilterTournamentActivity.class,
                intent(FilterTournamentActivity.class).putExtra("id.co.obrolia.extra_filter", filter));
        assertEquals("Valorant", text(activity, R.id.text_game));
        assertEquals("This month", text(activity, R.id.text_period_time));

        click(activity, R.id.constraintLayout_period);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterTournamentPeriodTimeActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("month", picker.intent.getStringExtra("id.co.obrolia.extra_period"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_period_start_date", "2026-11-01")
                        .putExtra("id.co.obrolia.extra_period_end_date", "2026-11-30"));
        assertEquals("2026-11-01 - 2026-11-30", text(activity, R.id.text_period_time));

        click(activity, R.id.button_apply_filter);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FilterTournamentModel back = (FilterTournamentModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_filter");
        assertEquals("Valorant", back.getGames().getGames().getName());
        assertEquals("2026-11-01", back.getPeriodStartDate());
        assertEquals("2026-11-30", back.getPeriodEndDate());
        assertEquals("offline", back.getTournamentType());
    }

    @Test
    public void typeSheetOpensAndItsTypeGoesIntoTheFilter() {
        ActivityController<FilterTournamentActivity> controller =
                Robolectric.buildActivity(FilterTournamentActivity.class, intent(FilterTournamentActivity.class)).setup();
        FilterTournamentActivity activity = controller.get();
        click(activity, R.id.constraintLayout_tournament_type);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("All", ((TextView) sheet.findViewById(R.id.button_all_type)).getText().toString());
        sheet.findViewById(R.id.button_online).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(!sheet.isShowing());
        assertEquals("Online", text(activity, R.id.text_tournament_type));
        click(activity, R.id.button_apply_filter);
        assertEquals("online", ((FilterTournamentModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_filter")).getTournamentType());
        controller.pause().stop().destroy();
    }

    @Test
    public void periodPickerReturnsThePickedPeriodOrTheCustomRange() {
        FilterTournamentPeriodTimeActivity activity = open(FilterTournamentPeriodTimeActivity.class,
                intent(FilterTournamentPeriodTimeActivity.class));
        click(activity, R.id.constraintLayout3); // this month
        click(activity, R.id.button_add_filter);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("month", shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.extra_period"));

        activity = open(FilterTournamentPeriodTimeActivity.class, intent(FilterTournamentPeriodTimeActivity.class));
        click(activity, R.id.constraintLayout1); // custom: the two date fields, today by default
        String from = text(activity, R.id.edit_date_from);
        click(activity, R.id.button_add_filter);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent range = shadowOf(activity).getResultIntent();
        assertEquals(from, range.getStringExtra("id.co.obrolia.extra_period_start_date"));
        assertEquals(text(activity, R.id.edit_date_to), range.getStringExtra("id.co.obrolia.extra_period_end_date"));
        assertTrue("a range, no period", !range.hasExtra("id.co.obrolia.extra_period"));
    }

    @Test
    public void gamePickerReturnsTheTappedGame() {
        FilterTournamentByGameActivity activity = open(FilterTournamentByGameActivity.class,
                intent(FilterTournamentByGameActivity.class));
        activity.showGames(new Gson().fromJson("{\"data\":[{\"id\":\"1\",\"name\":\"Dota 2\"},{\"id\":\"2\",\"name\":\"PUBG\"}]}",
                EsportGamesResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_game);
        layout(list);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FilterTournamentGameModel picked = (FilterTournamentGameModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_game");
        assertNotNull(picked);
        assertEquals("PUBG", picked.getGames().getName());
    }

    @Test
    public void regionPickerReturnsTheTappedRegion() {
        FilterTournamentRegionActivity activity = open(FilterTournamentRegionActivity.class,
                intent(FilterTournamentRegionActivity.class));
        activity.showRegions(new Gson().fromJson("{\"data\":[{\"id\":\"31\",\"name\":\"Jakarta\",\"countryName\":\"Indonesia\"},"
                + "{\"id\":\"32\",\"name\":\"Jawa Barat\",\"countryName\":\"Indonesia\"}]}", EsportRegionResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_region);
        layout(list);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FilterTournamentRegionModel picked = (FilterTournamentRegionModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_region");
        assertEquals("Jakarta", picked.getRegion().getName());
    }

    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
