package id.co.obrolia.page.esport.search.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.esport.search.holder.SearchTournamentViewHolder;

import app.adapter.SearchTournamentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tournament search (the list's and the dashboard's search): the tournaments found for the typed words are
 * listed, a tap opens that tournament's detail; a search that finds nothing shows the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SearchTournamentActivityTest {

    @Test
    public void listsWhatTheSearchFindsAndATapOpensItsDetail() {
        SearchTournamentActivity activity = Robolectric.buildActivity(SearchTournamentActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.field_search)).setText("cup");
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS); // the debounced search runs (and fails: no server)

        activity.showSearchResults(new Gson().fromJson("{\"data\":[{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\","
                + "\"tournamentType\":\"online\",\"game\":{\"name\":\"Mobile Legends\"}},{\"name\":\"Cup Dua\","
                + "\"slug\":\"cup-dua\",\"tournamentType\":\"offline\",\"game\":{\"name\":\"PUBG\"}}]}", TournamentResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_tournament);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cup-dua", detail.getStringExtra("id.co.obrolia.extra_tournament_slug"));

        activity.showSearchResults(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());
    }

    @Test
    public void aRowReusedForAnOpenTournamentWithoutDatesShowsNoOtherTournamentsDates() {
        SearchTournamentActivity activity = Robolectric.buildActivity(SearchTournamentActivity.class).setup().get();
        activity.showSearchResults(new Gson().fromJson("{\"data\":[{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\","
                + "\"isOpenRegistration\":1,\"registrationOpen\":\"2026-12-05 10:00:00\",\"registrationClosed\":\"2026-12-20 10:00:00\","
                + "\"game\":{\"name\":\"Mobile Legends\"}},{\"name\":\"Cup Dua\",\"slug\":\"cup-dua\",\"isOpenRegistration\":1,"
                + "\"game\":{\"name\":\"PUBG\"}}]}", TournamentResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_tournament);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        SearchTournamentViewHolder row = (SearchTournamentViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("5", row.startDateText.getText().toString());

        // The first tournament's row is reused for the second one, as a scrolling list does.
        ((SearchTournamentAdapter) list.getAdapter()).onBindViewHolder(row, 1);
        assertEquals("", row.startDateText.getText().toString());
        assertEquals("", row.startMonthText.getText().toString());
        assertEquals("", row.endDateText.getText().toString());
        assertEquals("", row.endMonthText.getText().toString());
    }
}
