package app.dialog;

import android.app.FragmentManager;

import com.melbero.cgxlib.CGXSession;

/**
 * Common surface of the default and the custom config menus. attachSession is expected before
 * showDialog.
 */
public interface ConfigDialogView
{
    /**
     * Attach a session to config menu for update when dismissing it
     * @param session Session object
     */
    void attachSession( CGXSession session);

    /**
     * Show the dialog
     * @param fragmentManager Dialog manager
     * @param tag dialog tag (opportunity)
     */
    void showDialog( FragmentManager fragmentManager, String tag );
}
