/*
 * Routes results from article and bookmark screens started with request codes 119, 120 or 133.
 * When a child returns result code 301, the handlers open the next item named by the slug extra.
 * If the articleType extra is 120 or absent, that item is a DiscoverArticleActivity; otherwise it
 * is a video screen opened through VideoNavigator. Each relaunch uses request code 120, so its
 * result returns through these same methods and the chain can continue. The Activity and Fragment
 * variants mirror each other, and the two getters also return the bookmark data the child
 * attached.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;

import java.util.ArrayList;

public class ArticleResultHandler {

    /**
     * Acts only on request 119 or 120 with result 301; any other combination leaves the activity
     * untouched. For example, result 301 with any articleType other than 120 calls
     * startVideoDetail with the slug and null for the remaining three arguments.
     */
    public static void handleArticleResult(Activity context, int requestCode, int resultCode, Intent data){
        if (requestCode == 120 || requestCode == 119) {
            if (resultCode == 301) {
                // A missing articleType extra defaults to 120, so a result that carries only a
                // slug opens an article.
                if(data.getIntExtra("articleType", 120) == 120){
                    Intent discoverArticleActivityIntent = new Intent(context, DiscoverArticleActivity.class);
                    discoverArticleActivityIntent.putExtra("id.co.obrolia.extra_slug", data.getStringExtra("slug"));
                    context.startActivityForResult(discoverArticleActivityIntent, 120);
                } else {
                    VideoNavigator.Companion.startVideoDetail(context,data.getStringExtra("slug"),null,null,null);
                }
            }
        }
    }

    /**
     * Routes the same way as handleArticleResult, with two differences. The article is started
     * from the fragment, so its result reaches the fragment's onActivityResult. Videos go through
     * startDiscoverVideo instead of startVideoDetail.
     */
    public static void handleArticleResultFragment(Fragment fragment, int requestCode, int resultCode, Intent data){
        if (requestCode == 120 || requestCode == 119) {
            if (resultCode == 301) {
                if(data.getIntExtra("articleType", 120) == 120){
                    Intent discoverArticleActivityIntent = new Intent(fragment.requireContext(), DiscoverArticleActivity.class);
                    discoverArticleActivityIntent.putExtra("id.co.obrolia.extra_slug", data.getStringExtra("slug"));
                    fragment.startActivityForResult(discoverArticleActivityIntent, 120);
                } else {
                    VideoNavigator.Companion.startDiscoverVideo(fragment,data.getStringExtra("slug"));
                }
            }
        }
    }

    /**
     * Returns the bookmark set passed back by an article or bookmark screen.
     *
     * @param requestCode - The integer request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode  - The integer result code returned by the child activity
     *                    through its setResult().
     * @param intent      - An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    public static ArrayList<BookmarkSetModel> getBookmarkSetResult(Activity context, int requestCode, int resultCode, Intent intent) {
        ArrayList<BookmarkSetModel> bookmarkSet = null;
        // For 119 or 120, the list is returned only when the result code is 300 or 301 and the
        // bookmarkSet extra is present; otherwise the method returns null. Result 301 also opens
        // the next article or video whenever an intent exists, even if no list was attached.
        // Request 133 returns the extra whatever the result code is, and any other request yields
        // null.
        if (requestCode == 119
                || requestCode == 120) {
            // The cast is unchecked, so a bookmarkSet extra that is not an ArrayList of
            // BookmarkSetModel fails with ClassCastException here.
            ArrayList<BookmarkSetModel> bookmarkResult = intent != null ? (ArrayList<BookmarkSetModel>) intent.getSerializableExtra("bookmarkSet") : null;
            boolean isPerformAction = false;
            if (resultCode == 300) {
                if (bookmarkResult != null) {
                    isPerformAction = true;
                }
            } else if (resultCode == 301) {
                if (bookmarkResult != null) {
                    isPerformAction = true;
                }
                if(intent != null){
                    if(intent.getIntExtra("articleType", 120) == 120){
                        Intent discoverArticleActivityIntent = new Intent(context, DiscoverArticleActivity.class);
                        discoverArticleActivityIntent.putExtra("id.co.obrolia.extra_slug", intent.getStringExtra("slug"));
                        context.startActivityForResult(discoverArticleActivityIntent,120);
                    } else {
                        VideoNavigator.Companion.startVideoDetail(context,intent.getStringExtra("slug"),null,null,null);
                    }
                }
            }

            if (isPerformAction) {
                bookmarkSet = bookmarkResult;
            }
        } else if(requestCode == 133){
            bookmarkSet = intent != null ?  (ArrayList<BookmarkSetModel>) intent.getSerializableExtra("bookmarkSet") : null;
        }
        return bookmarkSet;
    }

    /**
     * Fragment counterpart of getBookmarkSetResult, following the same request and result code
     * rules. It reads a string list of slugs from the bookmark slug extra instead of serialized
     * models.
     */
    public static ArrayList<String> getBookmarkSlugResult(Fragment fragment, int requestCode, int resultCode, Intent intent) {
        ArrayList<String> bookmarkSlug = null;
        if (requestCode == 119
                || requestCode == 120) {
            ArrayList<String> bookmarkResult = intent != null ? intent.getStringArrayListExtra("id.co.obrolia.extra_bookmark_slug_list") : null;
            boolean isPerformAction = false;
            if (resultCode == 300) {
                if (bookmarkResult != null) {
                    isPerformAction = true;
                }
            } else if (resultCode == 301) {
                if (bookmarkResult != null) {
                    isPerformAction = true;
                }
                if(intent != null){
                    if(intent.getIntExtra("articleType", 120) == 120){
                        Intent discoverArticleActivityIntent = new Intent(fragment.requireContext(), DiscoverArticleActivity.class);
                        discoverArticleActivityIntent.putExtra("id.co.obrolia.extra_slug", intent.getStringExtra("slug"));
                        // Starting from the fragment with code 120 sends the follow-up result to
                        // the fragment, where it is handled here again.
                        fragment.startActivityForResult(discoverArticleActivityIntent,120);
                    } else {
                        VideoNavigator.Companion.startDiscoverVideo(fragment,intent.getStringExtra("slug"));
                    }
                }
            }

            if (isPerformAction) {
                bookmarkSlug = bookmarkResult;
            }
        } else if(requestCode == 133){
            bookmarkSlug = intent != null ?  intent.getStringArrayListExtra("id.co.obrolia.extra_bookmark_slug_list") : null;
        }
        return bookmarkSlug;
    }
}
