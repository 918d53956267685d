/*
 * Intent service with an empty onHandleIntent, so every intent it receives is dropped without
 * effect.
 */
package id.co.obrolia.helper.view;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class LocationDataService extends IntentService {

    public LocationDataService() {
        super(null);
    }

    @Override
    protected void onHandleIntent(
            @Nullable Intent intent
    ) {
    }

}
