/*
 * Binds a popup layout that combines a card with an image, a web view, an embedded video player
 * view and two close buttons. bind looks up six ids, and the constructor stores them under field
 * names that differ from those ids. There is no inflate, so callers pass a root already inflated
 * from a layout with all six ids. The first missing id is named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

public final class YoutubePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btnCloseYoutube. popupCloseButton below is a separate button, found under
   * btnPopUpClose.
   */
  @NonNull
  public final ImageButton closeYoutubeButton;

  @NonNull
  public final ImageButton popupCloseButton;

  @NonNull
  public final CardView popupCard;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final AdvancedWebView popupWebView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  /**
   * The remaining ids map to fields as follows: cardView to popupCard, ivPopupImage to popupImage,
   * maxStreamWebView to popupWebView, and youtubePlayerView to youtubePlayer.
   */
  private YoutubePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeYoutubeButton, @NonNull ImageButton popupCloseButton,
      @NonNull CardView popupCard, @NonNull ImageView popupImage,
      @NonNull AdvancedWebView popupWebView, @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.closeYoutubeButton = closeYoutubeButton;
    this.popupCloseButton = popupCloseButton;
    this.popupCard = popupCard;
    this.popupImage = popupImage;
    this.popupWebView = popupWebView;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePopupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookup order matches field order. If both the web view and the player are missing, the
    // message names maxStreamWebView.
    missingId: {
      id = R.id.btnCloseYoutube;
      ImageButton closeYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeYoutubeButton == null) {
        break missingId;
      }

      id = R.id.btnPopUpClose;
      ImageButton popupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView popupCard = ViewBindings.findChildViewById(rootView, id);
      if (popupCard == null) {
        break missingId;
      }

      id = R.id.ivPopupImage;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.maxStreamWebView;
      AdvancedWebView popupWebView = ViewBindings.findChildViewById(rootView, id);
      if (popupWebView == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout, after all six lookups
      // have passed.
      return new YoutubePopupBinding((ConstraintLayout) rootView, closeYoutubeButton,
          popupCloseButton, popupCard, popupImage, popupWebView, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
