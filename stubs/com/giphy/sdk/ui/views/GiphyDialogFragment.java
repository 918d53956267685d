// Stand-in for the GIPHY SDK's GIF picker dialog (com.giphy.sdk:ui), which no registry serves. No
// GIPHY service is reached, so the dialog lists nothing; closing it reports a dismissal.
package com.giphy.sdk.ui.views;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;

public class GiphyDialogFragment extends DialogFragment {

    public interface GifSelectionListener {
        void onGifSelected(@NonNull Media media, String searchTerm, @NonNull GPHContentType selectedContentType);

        void onDismissed(@NonNull GPHContentType selectedContentType);

        void didSearchTerm(@NonNull String term);
    }

    private GPHSettings settings;
    private GifSelectionListener gifSelectionListener;

    public static GiphyDialogFragment newInstance(GPHSettings settings) {
        GiphyDialogFragment fragment = new GiphyDialogFragment();
        fragment.settings = settings;
        return fragment;
    }

    public static GiphyDialogFragment newInstance() {
        return newInstance(null);
    }

    public GPHSettings getSettings() {
        return settings;
    }

    public GifSelectionListener getGifSelectionListener() {
        return gifSelectionListener;
    }

    public void setGifSelectionListener(GifSelectionListener gifSelectionListener) {
        this.gifSelectionListener = gifSelectionListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (gifSelectionListener != null) gifSelectionListener.onDismissed(GPHContentType.gif);
    }
}
