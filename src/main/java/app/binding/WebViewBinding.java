/*
 * Binds the web view screen: an included action bar wrapped in AppBarBinding, a
 * SwipeRefreshBracketWebLayout and an AdvancedWebView. inflate creates the view tree from
 * R.layout.activity_web_view and passes its root to bind. bind finds the three children, wraps the
 * action bar, and either constructs the binding or throws, naming the first missing id. getRoot
 * returns the ConstraintLayout root for use as the content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.SwipeRefreshBracketWebLayout;

import im.delight.android.webview.AdvancedWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding componentActionBar;

  @NonNull
  public final SwipeRefreshBracketWebLayout swipeRefresh;

  @NonNull
  public final AdvancedWebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding componentActionBar,
      @NonNull SwipeRefreshBracketWebLayout swipeRefresh, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.componentActionBar = componentActionBar;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, addView below does it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // The action bar is bound before swipeRefresh and web_view are looked up. Its binding
      // therefore exists even when a later lookup breaks out, and that work is then discarded.
      AppBarBinding binding_componentActionBar = AppBarBinding.bind(componentActionBar);

      id = R.id.swipeRefresh;
      SwipeRefreshBracketWebLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, binding_componentActionBar,
          swipeRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
