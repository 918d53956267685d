/*
 * Connects CreateTournamentDoneSimplifyFragment's views to its urlText field and its click
 * handlers, then undoes that in unbind. The constructor looks up each required view in source and
 * wraps each handler call in a DebouncedClickListener. It also keeps every view that got a
 * listener, because unbind needs those references to remove the listeners again. unbind works once
 * per instance: it nulls target first, so a second call throws. Each binding mirrors the other
 * done fragment's, since both fragments share one layout.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateTournamentDoneSimplifyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateTournamentDoneSimplifyFragment target;

  private View copyLinkView;

  private View doneButtonView;

  private View facebookButtonView;

  private View twitterButtonView;

  private View googleButtonView;

  @UiThread
  public CreateTournamentDoneSimplifyFragment_ViewBinding(
      final CreateTournamentDoneSimplifyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The link text view is fetched once and used both as the urlText field and as the tap target
    // that copies the link.
    view = Utils.findRequiredView(source, R.id.text_url, "field 'urlText' and method 'doCopyToClipboard'");
    target.urlText = Utils.castView(view, R.id.text_url, "field 'urlText'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doCopyToClipboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_done, "method 'doDoneClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_facebook, "method 'doShareLink'");
    facebookButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Each share button passes itself to doShareLink, cast to ImageButton by castParam, so the
        // one handler can choose the service by the button's id.
        target.doShareLink(Utils.castParam(clickedView, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_twitter, "method 'doShareLink'");
    twitterButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doShareLink(Utils.castParam(clickedView, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_google, "method 'doShareLink'");
    googleButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doShareLink(Utils.castParam(clickedView, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    CreateTournamentDoneSimplifyFragment target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // fragment while the instance already counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's field is cleared and each listener removed because the anonymous listeners
    // capture target; left attached, the views would keep the fragment reachable.
    target.urlText = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;

    super.unbind();
  }
}
