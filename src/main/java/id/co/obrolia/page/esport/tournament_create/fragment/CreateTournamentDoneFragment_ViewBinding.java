/*
 * Connects CreateTournamentDoneFragment's views to its field and click handlers, and later undoes
 * that. The constructor looks up each required view in source and stores urlText on the fragment.
 * It wraps each handler call in a DebouncedClickListener and keeps each clicked view in a field so
 * unbind can detach it. unbind can run once per instance: a second call finds target null and
 * throws. The base class is unbound only after this class's own bindings are cleared.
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

public class CreateTournamentDoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateTournamentDoneFragment target;

  private View copyLinkView;

  private View doneButtonView;

  private View facebookButtonView;

  private View twitterButtonView;

  private View googleButtonView;

  @UiThread
  public CreateTournamentDoneFragment_ViewBinding(final CreateTournamentDoneFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // text_url serves twice, as the urlText field and as the copy trigger, so it is looked up once
    // and both uses share that view.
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
        // castParam hands the tapped view to doShareLink typed as ImageButton, which the handler
        // needs in order to read its id; all three share buttons take this same path.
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
    CreateTournamentDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment field and then the listeners matters because the anonymous listeners
    // hold the final target; otherwise the views and the fragment stay reachable from each other
    // after unbind.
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
