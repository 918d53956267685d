/*
 * Binds the bracket fragment's web view, swipe refresh layout and loading image from the inflated
 * layout, and clears all three on unbind. The constructor fills the fields after the base binding
 * runs; unbind nulls them before handing teardown to the base class.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.SwipeRefreshBracketWebLayout;
import id.co.obrolia.helper.custom_view.TournamentBracketWebView;

import butterknife.internal.Utils;

public class TournamentDetailBracketFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TournamentDetailBracketFragment fragment;

    @UiThread
    public TournamentDetailBracketFragment_ViewBinding(TournamentDetailBracketFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;
        // Each lookup throws if its id is missing from the layout or its view is not of the
        // expected type, so a layout without these views fails during binding rather than later in
        // the fragment.
        fragment.bracketWeb = Utils.findRequiredViewAsType(source, R.id.web_bracket, "field 'bracketWeb'", TournamentBracketWebView.class);
        fragment.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
                                                                 SwipeRefreshBracketWebLayout.class);
        fragment.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        TournamentDetailBracketFragment fragment = this.fragment;
        // A second call fails because the first one drops the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.bracketWeb = null;
        fragment.swipeRefresh = null;
        // All three fields become null here, so fragment code that runs after unbind cannot use
        // these views.
        fragment.loadingImage = null;
        super.unbind();
    }
}
