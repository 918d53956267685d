package id.co.obrolia.page.garviria.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.PlayerNumberType;
import id.co.obrolia.model.garviria.CloudGamingGenreData;
import id.co.obrolia.page.garviria.filter.genre.GarviRiaFilterGenreActivity;
import id.co.obrolia.page.garviria.filter.player_number.GarviRiaFilterPlayerNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The cloud-games filters (opened from the latest cloud games): several choices add up to the
 * caller's, and Apply hands the whole list back; the genre list offers a retry when it can't be
 * fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CloudGamingFilterActivitiesTest {

    /** Waits (a few seconds at most) for the failed request's answer to reach the screen. */
    private static void waitFor(java.util.function.BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.listFilter);
        Layouts.layOut(list);
        return list;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textFilterName)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void playerNumbersAddToTheCallersChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaFilterPlayerNumberActivity.class)
                .putExtra("id.co.obrolia.extra_player_numbers", new ArrayList<>(Collections.singletonList(PlayerNumberType.TWO)));
        GarviRiaFilterPlayerNumberActivity activity =
                Robolectric.buildActivity(GarviRiaFilterPlayerNumberActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity);
        assertEquals(4, list.getAdapter().getItemCount());

        row(list, "3 Players").performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonFilterApply).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<PlayerNumberType> back = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("id.co.obrolia.extra_player_numbers");
        assertEquals(Arrays.asList(PlayerNumberType.TWO, PlayerNumberType.THREE), back);
    }

    @Test
    public void genresOfferARetryAndAddTheTappedGenre() {
        CloudGamingGenreData puzzle = new CloudGamingGenreData();
        puzzle.setGenreId("4");
        puzzle.setName("Puzzle");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaFilterGenreActivity.class)
                .putExtra("id.co.obrolia.extra_genres_data", new ArrayList<>(Collections.singletonList(puzzle)));
        GarviRiaFilterGenreActivity activity =
                Robolectric.buildActivity(GarviRiaFilterGenreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView message = activity.findViewById(R.id.textFilterEmpty);
        waitFor(() -> message.getText().length() > 0);
        assertEquals(activity.getString(R.string.error_something_tap_to_retry), message.getText().toString());

        CloudGamingGenreData arcade = new CloudGamingGenreData();
        arcade.setGenreId("9");
        arcade.setName("Arcade");
        activity.showGenres(Collections.singletonList(arcade));
        row(laidOut(activity), "Arcade").performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonFilterApply).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<CloudGamingGenreData> back = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("id.co.obrolia.extra_genres_data");
        assertEquals(2, back.size());
        assertEquals("9", back.get(1).getGenreId());
        assertTrue(back.get(1).isSelected());
    }

    @Test
    public void theCallersPlayerNumberShowsTickedAndATapRemovesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarviRiaFilterPlayerNumberActivity.class)
                .putExtra("id.co.obrolia.extra_player_numbers", new ArrayList<>(Collections.singletonList(PlayerNumberType.TWO)));
        GarviRiaFilterPlayerNumberActivity activity =
                Robolectric.buildActivity(GarviRiaFilterPlayerNumberActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the ticks' fade animations end
        View two = row(list, "2 Players");
        assertEquals(View.VISIBLE, two.findViewById(R.id.imageFilterCheck).getVisibility());

        two.performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonFilterApply).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<PlayerNumberType> back = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("id.co.obrolia.extra_player_numbers");
        assertFalse(back.contains(PlayerNumberType.TWO));
    }
}
