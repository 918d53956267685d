/*
 * Binds a highlight section made of a banner pager with a circle indicator, a shimmer placeholder,
 * a failure message and a Group over the slider views. bind looks up five ids named after the
 * section, and the private constructor stores them under shorter field names. Any missing id stops
 * the lookups and is named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;

import me.relex.circleindicator.CircleIndicator3;

public final class HighlightSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 bannerIndicator;

  @NonNull
  public final ViewPager2 bannerSlider;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
   * It is looked up and required like any other view.
   */
  @NonNull
  public final Group sliderGroup;

  /**
   * The parameters keep the layout's id names while the fields use shorter ones.
   * groupHighlightSectionSlider becomes sliderGroup, indicatorHighlightSectionBanner becomes
   * bannerIndicator, shimmerHighlightSection becomes shimmerLayout, sliderHighlightSectionBanner
   * becomes bannerSlider, and textHighlightSectionFailure becomes failureText.
   */
  private HighlightSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHighlightSectionSlider,
      @NonNull CircleIndicator3 indicatorHighlightSectionBanner,
      @NonNull ShimmerFrameLayout shimmerHighlightSection,
      @NonNull ViewPager2 sliderHighlightSectionBanner,
      @NonNull TextView textHighlightSectionFailure) {
    this.rootView = rootView;
    this.sliderGroup = groupHighlightSectionSlider;
    this.bannerIndicator = indicatorHighlightSectionBanner;
    this.shimmerLayout = shimmerHighlightSection;
    this.bannerSlider = sliderHighlightSectionBanner;
    this.failureText = textHighlightSectionFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightSectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order. If both the shimmer and the failure text are missing, the
    // message names shimmerHighlightSection, because the block breaks there first.
    missingId: {
      id = R.id.groupHighlightSectionSlider;
      Group groupHighlightSectionSlider = ViewBindings.findChildViewById(rootView, id);
      if (groupHighlightSectionSlider == null) {
        break missingId;
      }

      id = R.id.indicatorHighlightSectionBanner;
      CircleIndicator3 indicatorHighlightSectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHighlightSectionBanner == null) {
        break missingId;
      }

      id = R.id.shimmerHighlightSection;
      ShimmerFrameLayout shimmerHighlightSection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHighlightSection == null) {
        break missingId;
      }

      id = R.id.sliderHighlightSectionBanner;
      ViewPager2 sliderHighlightSectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (sliderHighlightSectionBanner == null) {
        break missingId;
      }

      id = R.id.textHighlightSectionFailure;
      TextView textHighlightSectionFailure = ViewBindings.findChildViewById(rootView, id);
      if (textHighlightSectionFailure == null) {
        break missingId;
      }

      // The cast throws unless the root is a ConstraintLayout.
      return new HighlightSectionBinding((ConstraintLayout) rootView, groupHighlightSectionSlider,
          indicatorHighlightSectionBanner, shimmerHighlightSection, sliderHighlightSectionBanner,
          textHighlightSectionFailure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
