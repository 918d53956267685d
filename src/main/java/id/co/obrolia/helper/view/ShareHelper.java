package id.co.obrolia.helper.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import id.co.obrolia.R;

/**
 * Shares a text (a link or a message) through Android's send intent: to any app the user picks,
 * or to one social app, falling back to the picker when that app is not installed.
 */
public class ShareHelper {

    private static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    private static final String PACKAGE_TWITTER = "com.twitter.android";
    private static final String PACKAGE_GOOGLE = "com.google.android.gm";

    private static Intent sendIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static void share(Context context, String text) {
        Intent chooser = Intent.createChooser(sendIntent(text), context.getString(R.string.navigation_share));
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void shareText(Context context, String text) {
        share(context, text);
    }

    private static void shareTo(Context context, String packageName, String text) {
        Intent intent = sendIntent(text);
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            share(context, text);
        }
    }

    public static void shareToFacebook(Context context, String text) {
        shareTo(context, PACKAGE_FACEBOOK, text);
    }

    public static void shareToTwitter(Context context, String text) {
        shareTo(context, PACKAGE_TWITTER, text);
    }

    public static void shareToGoogle(Context context, String text) {
        shareTo(context, PACKAGE_GOOGLE, text);
    }
}
