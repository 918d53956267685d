package id.co.obrolia.model.dg_point.history;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A points-history entry mapped from the loyalty server keeps its expiry date and points through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class DgPointHistoryDataTest {

    @Test
    public void anEntryKeepsItsExpiryAndValueThroughAParcel() {
        DgPointHistoryResponse response = new Gson().fromJson("{\"points\":1500,\"description\":\"Top up\","
                + "\"createdDate\":\"2026-12-01T10:00:00\",\"expiredDate\":\"2027-03-31T00:00:00\",\"type\":\"D\"}",
                DgPointHistoryResponse.class);
        DgPointHistoryData entry = new DgPointHistoryData().mapFromResponse(response);

        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DgPointHistoryData restored = DgPointHistoryData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("2027-03-31T00:00:00", restored.getExpiredDate());
        assertEquals(1500, restored.getValue());
    }
}
