/*
 * Gives typed references to the views in the activity_booster_landing layout, so screen code can
 * reach them without doing its own lookups. Callers get an instance through inflate, which builds
 * the view tree and hands its root to bind, or by calling bind directly on a tree that is already
 * inflated. bind looks up every required id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It then passes all results to the private constructor,
 * which only stores them. If an id cannot be found, no instance is created and a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Instances are immutable holders. Every field is final and set once in the constructor, so a
 * binding reflects the view tree it was built from and must be rebuilt if that tree is replaced.
 */
public final class BoosterLandingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which meets the ViewBinding contract. bind casts the
   * root it receives to ConstraintLayout, so the layout's top element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. bind wraps the included view found under the
   * actionBar id with AppBarBinding.bind, so the app bar's own children are reached through this
   * object.
   */
  @NonNull
  public final AppBarBinding actionBar;

  /**
   * The six Barrier fields are ConstraintLayout helpers whose position follows the views they
   * reference. Callers rarely touch them, yet bind still requires each one to exist.
   */
  @NonNull
  public final Barrier barrierBoosterBoostGame;

  @NonNull
  public final Barrier barrierBoosterFooterAfterAcceleration;

  @NonNull
  public final Barrier barrierBoosterFooterBeforeAcceleration;

  @NonNull
  public final Barrier barrierBoosterFooterPingRate;

  @NonNull
  public final Barrier barrierFenbeToGamesMax;

  @NonNull
  public final Barrier barrierFenbeToPhoneNumber;

  /**
   * Declared with the TranslationMaterialButton type, so the layout must use that class for this
   * id. Otherwise the assignment of the result of bind's generic lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final TranslationMaterialButton buttonBoosterFooterTryBooster;

  @NonNull
  public final TranslationMaterialButton buttonFenbeToActivate;

  @NonNull
  public final MaterialCardView cardBoosterLandingPlanContainer;

  @NonNull
  public final ChipGroup chipBoosterBoost;

  @NonNull
  public final TranslationChipView chipBoosterBoostGame;

  @NonNull
  public final TranslationChipView chipBoosterBoostHistory;

  /**
   * The Group fields are ConstraintLayout helpers that pass their visibility on to every view they
   * reference. A caller can show or hide a whole section, such as the footer, with one call
   * instead of one per view.
   */
  @NonNull
  public final Group groupBoosterFooter;

  @NonNull
  public final Group groupFenbeToGamesMaxStatus;

  @NonNull
  public final Group groupFenbeToPhoneNumber;

  @NonNull
  public final ImageView iconFenbeToGamesMaxStatus;

  @NonNull
  public final ShapeableImageView imageBoosterFooter;

  @NonNull
  public final TranslationTextView labelBoosterFooterAccuracy;

  @NonNull
  public final TranslationTextView labelBoosterFooterAfterAcceleration;

  @NonNull
  public final TranslationTextView labelBoosterFooterBeforeAcceleration;

  @NonNull
  public final TranslationTextView labelBoosterFooterDescription;

  @NonNull
  public final TranslationTextView labelBoosterFooterPingRate;

  @NonNull
  public final TranslationTextView labelBoosterFooterPingRateValue;

  @NonNull
  public final TranslationTextView labelBoosterFooterPingRateValueUnit;

  @NonNull
  public final TranslationTextView labelBoosterFooterTitle;

  @NonNull
  public final TranslationTextView labelFenbeToGamesMax;

  @NonNull
  public final TranslationTextView labelFenbeToPhoneNumber;

  /**
   * Like actionBar, this is an included layout wrapped in its own binding.
   * BoostHistoryEmptyBinding.bind runs inside this class's bind, and any exception from it
   * propagates out unchanged because bind catches nothing.
   */
  @NonNull
  public final BoostHistoryEmptyBinding layoutBoosterBoostEmpty;

  @NonNull
  public final RecyclerView listBoosterBoostGame;

  @NonNull
  public final RecyclerView listBoosterBoostHistory;

  /**
   * Another Group rather than a view with content of its own. Toggling it changes the visibility
   * of every view it references at once.
   */
  @NonNull
  public final Group loadingFenbeToGamesMaxStatus;

  @NonNull
  public final NestedScrollView scrollBoosterLanding;

  /**
   * The six ShimmerFrameLayout fields come from the Shimmer library. This class only stores them,
   * so starting, stopping, showing or hiding each shimmer is left to the code that uses the
   * binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBoosterBoostGame;

  @NonNull
  public final ShimmerFrameLayout shimmerBoosterBoostHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerBoosterFooter;

  @NonNull
  public final ShimmerFrameLayout shimmerFenbeToGamesMaxStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerFenbeToGamesMaxStatusButton;

  @NonNull
  public final ShimmerFrameLayout shimmerFenbeToPhoneNumber;

  /**
   * The field name differs from its resource id, because bind looks this view up under
   * R.id.swipe_container. Renaming either the id or this field means checking the other side.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TranslationTextView textBoosterBoostError;

  @NonNull
  public final TranslationTextView textBoosterFooterAfterAccelerationValue;

  @NonNull
  public final TranslationTextView textBoosterFooterBeforeAccelerationValue;

  @NonNull
  public final TranslationTextView textFenbeToGamesMaxStatus;

  @NonNull
  public final TranslationTextView textFenbeToGamesMaxStatusError;

  /**
   * Unlike the other text fields, this one is declared as a plain TextView, so only standard
   * TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView textFenbeToPhoneNumber;

  @NonNull
  public final TranslationTextView textFenbeToPhoneNumberError;

  /**
   * Declared as plain View, so only View members such as visibility, size and background are
   * available without a cast.
   */
  @NonNull
  public final View viewBoosterFooterAfterAccelerationBar;

  @NonNull
  public final View viewBoosterFooterBeforeAccelerationBar;

  @NonNull
  public final View viewFenbeToPhoneNumberSeparator;

  /**
   * Private, so every instance passes through bind, whose checks make each argument non-null. The
   * parameter order must match the argument list at the end of bind exactly. Many parameters share
   * the TranslationTextView or ShimmerFrameLayout type, so a swap there would still compile but
   * wire fields to the wrong views.
   */
  private BoosterLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding actionBar, @NonNull Barrier barrierBoosterBoostGame,
      @NonNull Barrier barrierBoosterFooterAfterAcceleration,
      @NonNull Barrier barrierBoosterFooterBeforeAcceleration,
      @NonNull Barrier barrierBoosterFooterPingRate, @NonNull Barrier barrierFenbeToGamesMax,
      @NonNull Barrier barrierFenbeToPhoneNumber,
      @NonNull TranslationMaterialButton buttonBoosterFooterTryBooster,
      @NonNull TranslationMaterialButton buttonFenbeToActivate,
      @NonNull MaterialCardView cardBoosterLandingPlanContainer, @NonNull ChipGroup chipBoosterBoost,
      @NonNull TranslationChipView chipBoosterBoostGame,
      @NonNull TranslationChipView chipBoosterBoostHistory, @NonNull Group groupBoosterFooter,
      @NonNull Group groupFenbeToGamesMaxStatus,
      @NonNull Group groupFenbeToPhoneNumber, @NonNull ImageView iconFenbeToGamesMaxStatus,
      @NonNull ShapeableImageView imageBoosterFooter,
      @NonNull TranslationTextView labelBoosterFooterAccuracy,
      @NonNull TranslationTextView labelBoosterFooterAfterAcceleration,
      @NonNull TranslationTextView labelBoosterFooterBeforeAcceleration,
      @NonNull TranslationTextView labelBoosterFooterDescription,
      @NonNull TranslationTextView labelBoosterFooterPingRate,
      @NonNull TranslationTextView labelBoosterFooterPingRateValue,
      @NonNull TranslationTextView labelBoosterFooterPingRateValueUnit,
      @NonNull TranslationTextView labelBoosterFooterTitle,
      @NonNull TranslationTextView labelFenbeToGamesMax,
      @NonNull TranslationTextView labelFenbeToPhoneNumber,
      @NonNull BoostHistoryEmptyBinding layoutBoosterBoostEmpty,
      @NonNull RecyclerView listBoosterBoostGame,
      @NonNull RecyclerView listBoosterBoostHistory,
      @NonNull Group loadingFenbeToGamesMaxStatus,
      @NonNull NestedScrollView scrollBoosterLanding,
      @NonNull ShimmerFrameLayout shimmerBoosterBoostGame,
      @NonNull ShimmerFrameLayout shimmerBoosterBoostHistory,
      @NonNull ShimmerFrameLayout shimmerBoosterFooter,
      @NonNull ShimmerFrameLayout shimmerFenbeToGamesMaxStatus,
      @NonNull ShimmerFrameLayout shimmerFenbeToGamesMaxStatusButton,
      @NonNull ShimmerFrameLayout shimmerFenbeToPhoneNumber,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TranslationTextView textBoosterBoostError,
      @NonNull TranslationTextView textBoosterFooterAfterAccelerationValue,
      @NonNull TranslationTextView textBoosterFooterBeforeAccelerationValue,
      @NonNull TranslationTextView textFenbeToGamesMaxStatus,
      @NonNull TranslationTextView textFenbeToGamesMaxStatusError,
      @NonNull TextView textFenbeToPhoneNumber,
      @NonNull TranslationTextView textFenbeToPhoneNumberError,
      @NonNull View viewBoosterFooterAfterAccelerationBar,
      @NonNull View viewBoosterFooterBeforeAccelerationBar,
      @NonNull View viewFenbeToPhoneNumberSeparator) {
    // Plain assignments with no lookups or listeners, so constructing the object has no effect on
    // the views themselves.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.barrierBoosterBoostGame = barrierBoosterBoostGame;
    this.barrierBoosterFooterAfterAcceleration = barrierBoosterFooterAfterAcceleration;
    this.barrierBoosterFooterBeforeAcceleration = barrierBoosterFooterBeforeAcceleration;
    this.barrierBoosterFooterPingRate = barrierBoosterFooterPingRate;
    this.barrierFenbeToGamesMax = barrierFenbeToGamesMax;
    this.barrierFenbeToPhoneNumber = barrierFenbeToPhoneNumber;
    this.buttonBoosterFooterTryBooster = buttonBoosterFooterTryBooster;
    this.buttonFenbeToActivate = buttonFenbeToActivate;
    this.cardBoosterLandingPlanContainer = cardBoosterLandingPlanContainer;
    this.chipBoosterBoost = chipBoosterBoost;
    this.chipBoosterBoostGame = chipBoosterBoostGame;
    this.chipBoosterBoostHistory = chipBoosterBoostHistory;
    this.groupBoosterFooter = groupBoosterFooter;
    this.groupFenbeToGamesMaxStatus = groupFenbeToGamesMaxStatus;
    this.groupFenbeToPhoneNumber = groupFenbeToPhoneNumber;
    this.iconFenbeToGamesMaxStatus = iconFenbeToGamesMaxStatus;
    this.imageBoosterFooter = imageBoosterFooter;
    this.labelBoosterFooterAccuracy = labelBoosterFooterAccuracy;
    this.labelBoosterFooterAfterAcceleration = labelBoosterFooterAfterAcceleration;
    this.labelBoosterFooterBeforeAcceleration = labelBoosterFooterBeforeAcceleration;
    this.labelBoosterFooterDescription = labelBoosterFooterDescription;
    this.labelBoosterFooterPingRate = labelBoosterFooterPingRate;
    this.labelBoosterFooterPingRateValue = labelBoosterFooterPingRateValue;
    this.labelBoosterFooterPingRateValueUnit = labelBoosterFooterPingRateValueUnit;
    this.labelBoosterFooterTitle = labelBoosterFooterTitle;
    this.labelFenbeToGamesMax = labelFenbeToGamesMax;
    this.labelFenbeToPhoneNumber = labelFenbeToPhoneNumber;
    // Stores the wrapper built in bind, not the included View, to match the field's
    // BoostHistoryEmptyBinding type.
    this.layoutBoosterBoostEmpty = layoutBoosterBoostEmpty;
    this.listBoosterBoostGame = listBoosterBoostGame;
    this.listBoosterBoostHistory = listBoosterBoostHistory;
    this.loadingFenbeToGamesMaxStatus = loadingFenbeToGamesMaxStatus;
    this.scrollBoosterLanding = scrollBoosterLanding;
    this.shimmerBoosterBoostGame = shimmerBoosterBoostGame;
    this.shimmerBoosterBoostHistory = shimmerBoosterBoostHistory;
    this.shimmerBoosterFooter = shimmerBoosterFooter;
    this.shimmerFenbeToGamesMaxStatus = shimmerFenbeToGamesMaxStatus;
    this.shimmerFenbeToGamesMaxStatusButton = shimmerFenbeToGamesMaxStatusButton;
    this.shimmerFenbeToPhoneNumber = shimmerFenbeToPhoneNumber;
    this.swipeContainer = swipeContainer;
    this.textBoosterBoostError = textBoosterBoostError;
    this.textBoosterFooterAfterAccelerationValue = textBoosterFooterAfterAccelerationValue;
    this.textBoosterFooterBeforeAccelerationValue = textBoosterFooterBeforeAccelerationValue;
    this.textFenbeToGamesMaxStatus = textFenbeToGamesMaxStatus;
    this.textFenbeToGamesMaxStatusError = textFenbeToGamesMaxStatusError;
    this.textFenbeToPhoneNumber = textFenbeToPhoneNumber;
    this.textFenbeToPhoneNumberError = textFenbeToPhoneNumberError;
    this.viewBoosterFooterAfterAccelerationBar = viewBoosterFooterAfterAccelerationBar;
    this.viewBoosterFooterBeforeAccelerationBar = viewBoosterFooterBeforeAccelerationBar;
    this.viewFenbeToPhoneNumberSeparator = viewFenbeToPhoneNumberSeparator;
  }

  /**
   * Returns the ConstraintLayout that bind received. After inflate this is the newly inflated
   * layout root, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no LayoutParams derived from a parent and nothing is
   * attached, so the caller decides where the returned root goes.
   */
  @NonNull
  public static BoosterLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, the new root is added to
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static BoosterLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the wrong view
    // and fail the ConstraintLayout cast. Passing parent still lets its LayoutParams apply to the
    // new root.
    View root = inflater.inflate(R.layout.activity_booster_landing, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout itself while still
    // giving the caller the attached result it asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. The lookups search from root, so whether it sits inside
    // parent does not change what is found.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each id is searched beneath it, the nested bindings
   * are built from the included views, and the root is finally cast to ConstraintLayout for the
   * constructor.
   */
  @NonNull
  public static BoosterLandingBinding bind(@NonNull View rootView) {
    // viewId tracks the lookup in progress so a missing view can be reported by name.
    int viewId;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the throw after the
    // block, and the only normal exit is the return at its end, so the throw is reached only
    // through a break.
    missingId: {
      // Each step sets viewId before searching, so after a break it still holds the id that
      // failed. For example, if actionBar is present but barrierBoosterBoostGame is absent, viewId
      // ends as R.id.barrierBoosterBoostGame and later ids are never searched.
      viewId = R.id.actionBar;
      // findChildViewById returns null rather than throwing when the id is not found, which is why
      // every lookup is followed by a null check.
      View actionBar = ViewBindings.findChildViewById(rootView, viewId);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so an exception from
      // AppBarBinding.bind is raised before any of the remaining ids are checked.
      AppBarBinding binding_actionBar = AppBarBinding.bind(actionBar);

      // Lookups run in alphabetical order of field name, and that order fixes which id is reported
      // when several are absent.
      viewId = R.id.barrierBoosterBoostGame;
      Barrier barrierBoosterBoostGame = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierBoosterBoostGame == null) {
        break missingId;
      }

      viewId = R.id.barrierBoosterFooterAfterAcceleration;
      Barrier barrierBoosterFooterAfterAcceleration = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierBoosterFooterAfterAcceleration == null) {
        break missingId;
      }

      viewId = R.id.barrierBoosterFooterBeforeAcceleration;
      Barrier barrierBoosterFooterBeforeAcceleration = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierBoosterFooterBeforeAcceleration == null) {
        break missingId;
      }

      viewId = R.id.barrierBoosterFooterPingRate;
      Barrier barrierBoosterFooterPingRate = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierBoosterFooterPingRate == null) {
        break missingId;
      }

      viewId = R.id.barrierFenbeToGamesMax;
      Barrier barrierFenbeToGamesMax = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierFenbeToGamesMax == null) {
        break missingId;
      }

      viewId = R.id.barrierFenbeToPhoneNumber;
      Barrier barrierFenbeToPhoneNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (barrierFenbeToPhoneNumber == null) {
        break missingId;
      }

      viewId = R.id.buttonBoosterFooterTryBooster;
      TranslationMaterialButton buttonBoosterFooterTryBooster = ViewBindings.findChildViewById(rootView, viewId);
      if (buttonBoosterFooterTryBooster == null) {
        break missingId;
      }

      viewId = R.id.buttonFenbeToActivate;
      TranslationMaterialButton buttonFenbeToActivate = ViewBindings.findChildViewById(rootView, viewId);
      if (buttonFenbeToActivate == null) {
        break missingId;
      }

      viewId = R.id.cardBoosterLandingPlanContainer;
      MaterialCardView cardBoosterLandingPlanContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (cardBoosterLandingPlanContainer == null) {
        break missingId;
      }

      viewId = R.id.chipBoosterBoost;
      ChipGroup chipBoosterBoost = ViewBindings.findChildViewById(rootView, viewId);
      if (chipBoosterBoost == null) {
        break missingId;
      }

      viewId = R.id.chipBoosterBoostGame;
      TranslationChipView chipBoosterBoostGame = ViewBindings.findChildViewById(rootView, viewId);
      if (chipBoosterBoostGame == null) {
        break missingId;
      }

      viewId = R.id.chipBoosterBoostHistory;
      TranslationChipView chipBoosterBoostHistory = ViewBindings.findChildViewById(rootView, viewId);
      if (chipBoosterBoostHistory == null) {
        break missingId;
      }

      viewId = R.id.groupBoosterFooter;
      Group groupBoosterFooter = ViewBindings.findChildViewById(rootView, viewId);
      if (groupBoosterFooter == null) {
        break missingId;
      }

      viewId = R.id.groupFenbeToGamesMaxStatus;
      Group groupFenbeToGamesMaxStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (groupFenbeToGamesMaxStatus == null) {
        break missingId;
      }

      viewId = R.id.groupFenbeToPhoneNumber;
      Group groupFenbeToPhoneNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (groupFenbeToPhoneNumber == null) {
        break missingId;
      }

      viewId = R.id.iconFenbeToGamesMaxStatus;
      ImageView iconFenbeToGamesMaxStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (iconFenbeToGamesMaxStatus == null) {
        break missingId;
      }

      viewId = R.id.imageBoosterFooter;
      ShapeableImageView imageBoosterFooter = ViewBindings.findChildViewById(rootView, viewId);
      if (imageBoosterFooter == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterAccuracy;
      TranslationTextView labelBoosterFooterAccuracy = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterAccuracy == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterAfterAcceleration;
      TranslationTextView labelBoosterFooterAfterAcceleration = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterAfterAcceleration == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterBeforeAcceleration;
      TranslationTextView labelBoosterFooterBeforeAcceleration = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterBeforeAcceleration == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterDescription;
      TranslationTextView labelBoosterFooterDescription = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterDescription == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterPingRate;
      TranslationTextView labelBoosterFooterPingRate = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterPingRate == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterPingRateValue;
      TranslationTextView labelBoosterFooterPingRateValue = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterPingRateValue == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterPingRateValueUnit;
      TranslationTextView labelBoosterFooterPingRateValueUnit = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterPingRateValueUnit == null) {
        break missingId;
      }

      viewId = R.id.labelBoosterFooterTitle;
      TranslationTextView labelBoosterFooterTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (labelBoosterFooterTitle == null) {
        break missingId;
      }

      viewId = R.id.labelFenbeToGamesMax;
      TranslationTextView labelFenbeToGamesMax = ViewBindings.findChildViewById(rootView, viewId);
      if (labelFenbeToGamesMax == null) {
        break missingId;
      }

      viewId = R.id.labelFenbeToPhoneNumber;
      TranslationTextView labelFenbeToPhoneNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (labelFenbeToPhoneNumber == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. The typed wrapper
      // is made from it in the next step.
      viewId = R.id.layoutBoosterBoostEmpty;
      View layoutBoosterBoostEmpty = ViewBindings.findChildViewById(rootView, viewId);
      if (layoutBoosterBoostEmpty == null) {
        break missingId;
      }
      // Only the wrapper reaches the constructor, so callers get at the included layout's views
      // through layoutBoosterBoostEmpty and its own fields, not through a raw View.
      BoostHistoryEmptyBinding binding_layoutBoosterBoostEmpty = BoostHistoryEmptyBinding.bind(layoutBoosterBoostEmpty);

      viewId = R.id.listBoosterBoostGame;
      RecyclerView listBoosterBoostGame = ViewBindings.findChildViewById(rootView, viewId);
      if (listBoosterBoostGame == null) {
        break missingId;
      }

      viewId = R.id.listBoosterBoostHistory;
      RecyclerView listBoosterBoostHistory = ViewBindings.findChildViewById(rootView, viewId);
      if (listBoosterBoostHistory == null) {
        break missingId;
      }

      viewId = R.id.loadingFenbeToGamesMaxStatus;
      Group loadingFenbeToGamesMaxStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (loadingFenbeToGamesMaxStatus == null) {
        break missingId;
      }

      viewId = R.id.scrollBoosterLanding;
      NestedScrollView scrollBoosterLanding = ViewBindings.findChildViewById(rootView, viewId);
      if (scrollBoosterLanding == null) {
        break missingId;
      }

      viewId = R.id.shimmerBoosterBoostGame;
      ShimmerFrameLayout shimmerBoosterBoostGame = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerBoosterBoostGame == null) {
        break missingId;
      }

      viewId = R.id.shimmerBoosterBoostHistory;
      ShimmerFrameLayout shimmerBoosterBoostHistory = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerBoosterBoostHistory == null) {
        break missingId;
      }

      viewId = R.id.shimmerBoosterFooter;
      ShimmerFrameLayout shimmerBoosterFooter = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerBoosterFooter == null) {
        break missingId;
      }

      viewId = R.id.shimmerFenbeToGamesMaxStatus;
      ShimmerFrameLayout shimmerFenbeToGamesMaxStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerFenbeToGamesMaxStatus == null) {
        break missingId;
      }

      viewId = R.id.shimmerFenbeToGamesMaxStatusButton;
      ShimmerFrameLayout shimmerFenbeToGamesMaxStatusButton = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerFenbeToGamesMaxStatusButton == null) {
        break missingId;
      }

      viewId = R.id.shimmerFenbeToPhoneNumber;
      ShimmerFrameLayout shimmerFenbeToPhoneNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (shimmerFenbeToPhoneNumber == null) {
        break missingId;
      }

      viewId = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (swipeContainer == null) {
        break missingId;
      }

      viewId = R.id.textBoosterBoostError;
      TranslationTextView textBoosterBoostError = ViewBindings.findChildViewById(rootView, viewId);
      if (textBoosterBoostError == null) {
        break missingId;
      }

      viewId = R.id.textBoosterFooterAfterAccelerationValue;
      TranslationTextView textBoosterFooterAfterAccelerationValue = ViewBindings.findChildViewById(rootView, viewId);
      if (textBoosterFooterAfterAccelerationValue == null) {
        break missingId;
      }

      viewId = R.id.textBoosterFooterBeforeAccelerationValue;
      TranslationTextView textBoosterFooterBeforeAccelerationValue = ViewBindings.findChildViewById(rootView, viewId);
      if (textBoosterFooterBeforeAccelerationValue == null) {
        break missingId;
      }

      viewId = R.id.textFenbeToGamesMaxStatus;
      TranslationTextView textFenbeToGamesMaxStatus = ViewBindings.findChildViewById(rootView, viewId);
      if (textFenbeToGamesMaxStatus == null) {
        break missingId;
      }

      viewId = R.id.textFenbeToGamesMaxStatusError;
      TranslationTextView textFenbeToGamesMaxStatusError = ViewBindings.findChildViewById(rootView, viewId);
      if (textFenbeToGamesMaxStatusError == null) {
        break missingId;
      }

      viewId = R.id.textFenbeToPhoneNumber;
      TextView textFenbeToPhoneNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (textFenbeToPhoneNumber == null) {
        break missingId;
      }

      viewId = R.id.textFenbeToPhoneNumberError;
      TranslationTextView textFenbeToPhoneNumberError = ViewBindings.findChildViewById(rootView, viewId);
      if (textFenbeToPhoneNumberError == null) {
        break missingId;
      }

      viewId = R.id.viewBoosterFooterAfterAccelerationBar;
      View viewBoosterFooterAfterAccelerationBar = ViewBindings.findChildViewById(rootView, viewId);
      if (viewBoosterFooterAfterAccelerationBar == null) {
        break missingId;
      }

      viewId = R.id.viewBoosterFooterBeforeAccelerationBar;
      View viewBoosterFooterBeforeAccelerationBar = ViewBindings.findChildViewById(rootView, viewId);
      if (viewBoosterFooterBeforeAccelerationBar == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id was found and every local
      // is non-null.
      viewId = R.id.viewFenbeToPhoneNumberSeparator;
      View viewFenbeToPhoneNumberSeparator = ViewBindings.findChildViewById(rootView, viewId);
      if (viewFenbeToPhoneNumberSeparator == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a ConstraintLayout. Any other type would
      // throw ClassCastException here, after all the lookups have succeeded.
      return new BoosterLandingBinding((ConstraintLayout) rootView, binding_actionBar,
          barrierBoosterBoostGame, barrierBoosterFooterAfterAcceleration,
          barrierBoosterFooterBeforeAcceleration, barrierBoosterFooterPingRate,
          barrierFenbeToGamesMax, barrierFenbeToPhoneNumber, buttonBoosterFooterTryBooster,
          buttonFenbeToActivate, cardBoosterLandingPlanContainer, chipBoosterBoost,
          chipBoosterBoostGame, chipBoosterBoostHistory, groupBoosterFooter,
          groupFenbeToGamesMaxStatus, groupFenbeToPhoneNumber, iconFenbeToGamesMaxStatus,
          imageBoosterFooter, labelBoosterFooterAccuracy, labelBoosterFooterAfterAcceleration,
          labelBoosterFooterBeforeAcceleration, labelBoosterFooterDescription,
          labelBoosterFooterPingRate, labelBoosterFooterPingRateValue,
          labelBoosterFooterPingRateValueUnit, labelBoosterFooterTitle, labelFenbeToGamesMax,
          labelFenbeToPhoneNumber, binding_layoutBoosterBoostEmpty, listBoosterBoostGame,
          listBoosterBoostHistory, loadingFenbeToGamesMaxStatus, scrollBoosterLanding,
          shimmerBoosterBoostGame, shimmerBoosterBoostHistory, shimmerBoosterFooter,
          shimmerFenbeToGamesMaxStatus, shimmerFenbeToGamesMaxStatusButton,
          shimmerFenbeToPhoneNumber, swipeContainer, textBoosterBoostError,
          textBoosterFooterAfterAccelerationValue, textBoosterFooterBeforeAccelerationValue,
          textFenbeToGamesMaxStatus, textFenbeToGamesMaxStatusError,
          textFenbeToPhoneNumber, textFenbeToPhoneNumberError,
          viewBoosterFooterAfterAccelerationBar, viewBoosterFooterBeforeAccelerationBar,
          viewFenbeToPhoneNumberSeparator);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, so the message points at the layout id instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(viewId);
    // NullPointerException is unchecked, so callers need no try block. A failed bind leaves no
    // partly filled binding behind, because the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
