package id.co.obrolia.page.garviria.categories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.garviria.CloudGamingGenreData;
import id.co.obrolia.page.garviria.my_games.GarviRiaLandingGamesActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * CloudGaming genre categories: the genres given to the screen fill its grid, and tapping a genre card
 * opens the landing games page with that genre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GarviRiaCategoriesActivityTest {

    @Test
    public void tappingAGenreOpensItsGamesPage() {
        GarviRiaCategoriesActivity activity =
                Robolectric.buildActivity(GarviRiaCategoriesActivity.class).setup().get();
        activity.showGenres(Arrays.asList(
                new CloudGamingGenreData("g-1", "Puzzle", null, "v", false, 100),
                new CloudGamingGenreData("g-2", "Racing", null, "v", false, 100)));

        RecyclerView list = activity.findViewById(R.id.listGameQooCategories);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        assertEquals("Racing", ((TextView) holder.itemView.findViewById(R.id.textCategoryTitle)).getText().toString());

        holder.itemView.findViewById(R.id.cardCategory).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarviRiaLandingGamesActivity.class.getName(), opened.getComponent().getClassName());
        CloudGamingGenreData genre = opened.getParcelableExtra("id.co.obrolia.extra_genre_data");
        assertEquals("g-2", genre.getGenreId());
        assertEquals("Racing", genre.getName());
    }

    @Test
    public void theLoadedGenresAreShown() {
        GarviRiaCategoriesActivity activity =
                Robolectric.buildActivity(GarviRiaCategoriesActivity.class).setup().get();
        activity.showGenres(Arrays.asList(new CloudGamingGenreData("g-1", "Puzzle", null, "v", false, 100)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listGameQooCategories).getVisibility());
    }
}
