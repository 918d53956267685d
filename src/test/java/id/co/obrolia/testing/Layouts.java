package id.co.obrolia.testing;

import android.view.View;

/** Lays a view out at a phone's size (1080 x 1920), so a list binds and places its rows under Robolectric. */
public final class Layouts {

    private Layouts() {
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
