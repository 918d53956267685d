/*
 * Collects the views of one inflated purchase-detail screen into a single object that holds a
 * typed, non-null reference to each required view and to five nested bindings of included layouts.
 * Callers either use an inflate overload, which inflates the layout and then passes the root to
 * bind, or call bind directly on a tree that is already inflated. bind looks up every view by id
 * in a fixed order. On the first lookup that returns null it stops and throws a
 * NullPointerException naming that id, so a binding that is returned never holds a null field. The
 * private constructor only stores what bind found, and getRoot hands back the ConstraintLayout at
 * the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Implements ViewBinding so the object can be used wherever that androidx interface is expected.
 * Instances come only from bind, because the constructor is private. Every public field is final,
 * so the references are fixed for the lifetime of the binding and stay tied to the one view tree
 * they were found in.
 */
public final class PurchaseNonTelcoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * that view must itself be a ConstraintLayout. The cast runs only after all lookups succeed, so
   * a root of the wrong type fails with ClassCastException at the very end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views it
   * references. It draws nothing, yet these five barrier fields are required like any visible
   * view: bind fails if any of their ids is absent.
   */
  @NonNull
  public final Barrier barrierGameId;

  @NonNull
  public final Barrier barrierGameZoneId;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final Barrier barrierInput;

  @NonNull
  public final Barrier barrierPurchaseNontTelcoDetailProductItem;

  /**
   * Although named as buttons, these two are typed TextView and TranslationTextView. The declared
   * type is what the generic lookup in bind casts to, so the layout must declare views of these
   * classes or a subclass of them.
   */
  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TranslationTextView btnCheckGameId;

  /**
   * The only ImageButton in this binding. Like every field here, it is found by id anywhere below
   * the root, not only among its direct children.
   */
  @NonNull
  public final ImageButton btnShare;

  /**
   * A plain ConstraintLayout container. Callers that hide or show it affect its whole subtree,
   * because it is the parent view and not a Group helper.
   */
  @NonNull
  public final ConstraintLayout buyWithOtherVoucherLayout;

  /**
   * Holds the binding that AppBarBinding4.bind builds from the view with id component_action_bar,
   * not that view itself. The included view's own children are reached through this nested object,
   * not through fields of this class.
   */
  @NonNull
  public final AppBarBinding4 componentActionBar;

  /**
   * componentHorizontalLine1 and view2 both hold ComponentHorizontalLineBinding objects. Each is
   * built from a different view id, so two separate views in this tree are each wrapped by that
   * binding type.
   */
  @NonNull
  public final ComponentHorizontalLineBinding componentHorizontalLine1;

  /**
   * A nested binding built from the view with id component_limited_offer_title_section after that
   * view is found non-null.
   */
  @NonNull
  public final LimitedOfferBinding componentLimitedOfferTitleSection;

  /**
   * Unlike the other component-prefixed fields, this one is stored as the ConstraintLayout itself,
   * with no nested binding built for it.
   */
  @NonNull
  public final ConstraintLayout componentPayment;

  /**
   * A nested binding built from the view with id component_shimmer_purchase_non_telco_detail. It
   * is separate from the two ShimmerFrameLayout fields further down, which are bound directly.
   */
  @NonNull
  public final PurchaseNonTelcoShimmerBinding componentShimmerPurchaseNonTelcoDetail;

  /**
   * constraintLayout1, constraintLayout3 and constraintLayout4 are bound under those exact ids. No
   * constraintLayout2 is looked up, so this class offers no field for such an id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayoutGameServer;

  @NonNull
  public final ConstraintLayout constraintLayoutGift;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentMethod;

  @NonNull
  public final ConstraintLayout constraintLayoutProductItem;

  /**
   * dgPointsLayout and dgPromoCodeLayout are ConstraintLayout containers. Their names are used as
   * they stand, and bind requires both ids to be present.
   */
  @NonNull
  public final ConstraintLayout dgPointsLayout;

  @NonNull
  public final ConstraintLayout dgPromoCodeLayout;

  /**
   * fieldEmailReceipt and fieldGameEmail are plain EditText, while the four game id, username and
   * zone fields that follow are TranslationEditText. Every one must exist in the layout even if a
   * screen shows only some of them, because bind rejects any missing id whatever its visibility.
   */
  @NonNull
  public final EditText fieldEmailReceipt;

  @NonNull
  public final EditText fieldGameEmail;

  @NonNull
  public final TranslationEditText fieldGameIdAlphanumeric;

  @NonNull
  public final TranslationEditText fieldGameIdNumber;

  @NonNull
  public final TranslationEditText fieldGameUsername;

  @NonNull
  public final TranslationEditText fieldGameZoneId;

  @NonNull
  public final TextView forYouText;

  /**
   * Group is a ConstraintLayout helper: setting its visibility or elevation applies to every view
   * it references. These nine Group fields therefore let a caller show or hide whole sets of views
   * with one call. Which views each Group covers is set in the layout, not here.
   */
  @NonNull
  public final Group groupFaq;

  @NonNull
  public final Group groupPurchaseNonTelcoDetail;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailFlashSale;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailForYou;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailForm;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailPaymentMethod;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailPromo;

  @NonNull
  public final Group groupPurchaseNonTelcoDetailRegular;

  @NonNull
  public final Group groupShare;

  /**
   * Guideline is an invisible ConstraintLayout anchor that other views are positioned against. It
   * is required by bind even though it is never drawn.
   */
  @NonNull
  public final Guideline guidelineGameZoneId;

  /**
   * The three image fields with special types are ShapeableImageView, CircleImageView and, below,
   * plain ImageView. The lookup casts to exactly the declared type, so changing a view's class in
   * the layout means changing its field type here too.
   */
  @NonNull
  public final ShapeableImageView icViewMoreVoucher;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final CircleImageView imageGame;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgIconCart;

  @NonNull
  public final ImageView imgIconCheck;

  @NonNull
  public final ImageView imgIconCode;

  @NonNull
  public final ImageView imgIconRightArrow;

  /**
   * TextInputLayout wraps an EditText to show a hint and error text. Which EditText each of these
   * two wraps is decided by the layout, and the wrapped fields are bound separately above.
   */
  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputEmailReceipt;

  /**
   * Bound like the other containers, with no nested binding. Its children are reached through
   * their own fields.
   */
  @NonNull
  public final ConstraintLayout layoutProductFooter;

  /**
   * The five list-prefixed RecyclerViews, together with rvFaq and rvRelatedVoucher below, get no
   * adapter or layout manager from this class. This class only finds them, and any item display is
   * configured elsewhere.
   */
  @NonNull
  public final RecyclerView listGameVoucherForYou;

  @NonNull
  public final RecyclerView listGameVoucherLimitedOffer;

  @NonNull
  public final RecyclerView listGameVoucherPromoDeal;

  @NonNull
  public final RecyclerView listGameVoucherRegular;

  @NonNull
  public final RecyclerView listPaymentMethod;

  /**
   * promoAppliedIcon, promoAppliedLayout and the three promoApplied texts are bound independently.
   * Hiding promoAppliedLayout, a CardView, hides whichever of them sit inside it in the layout.
   */
  @NonNull
  public final ImageView promoAppliedIcon;

  @NonNull
  public final CardView promoAppliedLayout;

  @NonNull
  public final TextView promoAppliedLearnMore;

  @NonNull
  public final TextView promoAppliedText;

  @NonNull
  public final TextView promoAppliedTitle;

  @NonNull
  public final TextView promoDealText;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvRelatedVoucher;

  /**
   * Four HorizontalScrollView fields. A HorizontalScrollView holds at most one direct child, so
   * what scrolls inside each is whatever single child the layout gives it.
   */
  @NonNull
  public final HorizontalScrollView scrollForYouItem;

  @NonNull
  public final HorizontalScrollView scrollLimitedOfferItem;

  @NonNull
  public final HorizontalScrollView scrollPromoDealItem;

  @NonNull
  public final HorizontalScrollView scrollRegularItem;

  /**
   * A NestedScrollView, bound under the camel-case id scrollView, unlike the snake_case ids used
   * for most views here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout draws an animated shimmer over its children. This class neither starts nor
   * stops either of these two shimmer views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPurchaseNonTelcoDetail;

  @NonNull
  public final ShimmerFrameLayout shimmerPurchaseNonTelcoDetailPaymentMethod;

  /**
   * A Spinner found with no adapter attached by this class, so it shows no entries until one is
   * set elsewhere.
   */
  @NonNull
  public final Spinner spinnerGameServer;

  /**
   * SwipeRefreshLayout shows a pull-to-refresh indicator. This class registers no refresh listener
   * on it and never changes its refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * These are android.widget.Switch, not a support or material variant. A layout that declares a
   * different switch class must still be castable to Switch for bind to succeed.
   */
  @NonNull
  public final Switch switchDgPoint;

  @NonNull
  public final Switch switchGift;

  @NonNull
  public final TextView textDgPoint;

  @NonNull
  public final TextView textInputAccount;

  @NonNull
  public final TextView textInputAccountDescription;

  /**
   * Numbered TextViews are bound under ids textView3 through textView8 and textView10. No
   * textView1, textView2 or textView9 is looked up.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textVoucherName;

  /**
   * The TranslationTextView fields are distinct from the plain TextView fields only by class. bind
   * casts each one to TranslationTextView, so the layout must use that class for these ids.
   */
  @NonNull
  public final TranslationTextView tvFaq;

  @NonNull
  public final TranslationTextView tvPaymentMethodEmpty;

  @NonNull
  public final TranslationTextView tvRelatedVoucher;

  @NonNull
  public final TranslationTextView tvShare;

  @NonNull
  public final TranslationTextView tvViewMoreVoucher;

  @NonNull
  public final TextView txtBuyWithOtherVoucher;

  @NonNull
  public final TextView txtChooseYourPaymentMethod;

  @NonNull
  public final TranslationTextView txtDgPromoCode;

  /**
   * Holds a ComponentHorizontalLineBinding, not a View, even though the field takes its name from
   * the id view2. bind builds it from a local named horizontalLine.
   */
  @NonNull
  public final ComponentHorizontalLineBinding view2;

  /**
   * Typed only as View, so the lookup for this id and the next one accepts a view of any class.
   */
  @NonNull
  public final View viewGameIdNumber;

  @NonNull
  public final View viewRelatedVoucherMoreButton;

  /**
   * Two AdvancedWebView fields that bind only locates. This class loads no content into them and
   * sets no listeners on them.
   */
  @NonNull
  public final AdvancedWebView webBqsvInformation;

  @NonNull
  public final AdvancedWebView webProductDescription;

  /**
   * Private and called only from bind, after every lookup has succeeded. The parameter order must
   * match bind's argument list exactly. Many neighbours share a type, such as the runs of TextView
   * or RecyclerView, so swapping two of them would still compile yet wire the wrong view to a
   * field.
   */
  private PurchaseNonTelcoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierGameId, @NonNull Barrier barrierGameZoneId,
      @NonNull Barrier barrierIcon, @NonNull Barrier barrierInput,
      @NonNull Barrier barrierPurchaseNontTelcoDetailProductItem,
      @NonNull TextView btnAddToCart, @NonNull TranslationTextView btnCheckGameId,
      @NonNull ImageButton btnShare, @NonNull ConstraintLayout buyWithOtherVoucherLayout,
      @NonNull AppBarBinding4 componentActionBar,
      @NonNull ComponentHorizontalLineBinding componentHorizontalLine1,
      @NonNull LimitedOfferBinding componentLimitedOfferTitleSection,
      @NonNull ConstraintLayout componentPayment,
      @NonNull PurchaseNonTelcoShimmerBinding componentShimmerPurchaseNonTelcoDetail,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayoutGameServer,
      @NonNull ConstraintLayout constraintLayoutGift,
      @NonNull ConstraintLayout constraintLayoutPaymentMethod,
      @NonNull ConstraintLayout constraintLayoutProductItem,
      @NonNull ConstraintLayout dgPointsLayout, @NonNull ConstraintLayout dgPromoCodeLayout,
      @NonNull EditText fieldEmailReceipt, @NonNull EditText fieldGameEmail,
      @NonNull TranslationEditText fieldGameIdAlphanumeric,
      @NonNull TranslationEditText fieldGameIdNumber, @NonNull TranslationEditText fieldGameUsername,
      @NonNull TranslationEditText fieldGameZoneId, @NonNull TextView forYouText,
      @NonNull Group groupFaq, @NonNull Group groupPurchaseNonTelcoDetail,
      @NonNull Group groupPurchaseNonTelcoDetailFlashSale,
      @NonNull Group groupPurchaseNonTelcoDetailForYou,
      @NonNull Group groupPurchaseNonTelcoDetailForm,
      @NonNull Group groupPurchaseNonTelcoDetailPaymentMethod,
      @NonNull Group groupPurchaseNonTelcoDetailPromo,
      @NonNull Group groupPurchaseNonTelcoDetailRegular, @NonNull Group groupShare,
      @NonNull Guideline guidelineGameZoneId,
      @NonNull ShapeableImageView icViewMoreVoucher, @NonNull ImageView imageBanner,
      @NonNull CircleImageView imageGame, @NonNull ImageView imageView1,
      @NonNull ImageView imgIconCart, @NonNull ImageView imgIconCheck,
      @NonNull ImageView imgIconCode, @NonNull ImageView imgIconRightArrow,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputEmailReceipt,
      @NonNull ConstraintLayout layoutProductFooter,
      @NonNull RecyclerView listGameVoucherForYou,
      @NonNull RecyclerView listGameVoucherLimitedOffer,
      @NonNull RecyclerView listGameVoucherPromoDeal,
      @NonNull RecyclerView listGameVoucherRegular, @NonNull RecyclerView listPaymentMethod,
      @NonNull ImageView promoAppliedIcon, @NonNull CardView promoAppliedLayout,
      @NonNull TextView promoAppliedLearnMore, @NonNull TextView promoAppliedText,
      @NonNull TextView promoAppliedTitle, @NonNull TextView promoDealText,
      @NonNull TextView regularText, @NonNull RecyclerView rvFaq,
      @NonNull RecyclerView rvRelatedVoucher,
      @NonNull HorizontalScrollView scrollForYouItem,
      @NonNull HorizontalScrollView scrollLimitedOfferItem,
      @NonNull HorizontalScrollView scrollPromoDealItem,
      @NonNull HorizontalScrollView scrollRegularItem, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerPurchaseNonTelcoDetail,
      @NonNull ShimmerFrameLayout shimmerPurchaseNonTelcoDetailPaymentMethod,
      @NonNull Spinner spinnerGameServer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Switch switchDgPoint, @NonNull Switch switchGift, @NonNull TextView textDgPoint,
      @NonNull TextView textInputAccount, @NonNull TextView textInputAccountDescription,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textVoucherName,
      @NonNull TranslationTextView tvFaq, @NonNull TranslationTextView tvPaymentMethodEmpty,
      @NonNull TranslationTextView tvRelatedVoucher, @NonNull TranslationTextView tvShare,
      @NonNull TranslationTextView tvViewMoreVoucher, @NonNull TextView txtBuyWithOtherVoucher,
      @NonNull TextView txtChooseYourPaymentMethod,
      @NonNull TranslationTextView txtDgPromoCode,
      @NonNull ComponentHorizontalLineBinding view2, @NonNull View viewGameIdNumber,
      @NonNull View viewRelatedVoucherMoreButton,
      @NonNull AdvancedWebView webBqsvInformation,
      @NonNull AdvancedWebView webProductDescription) {
    // Plain field copies. No view is read or changed, so building a binding has no effect on the
    // view tree.
    this.rootView = rootView;
    this.barrierGameId = barrierGameId;
    this.barrierGameZoneId = barrierGameZoneId;
    this.barrierIcon = barrierIcon;
    this.barrierInput = barrierInput;
    this.barrierPurchaseNontTelcoDetailProductItem = barrierPurchaseNontTelcoDetailProductItem;
    this.btnAddToCart = btnAddToCart;
    this.btnCheckGameId = btnCheckGameId;
    this.btnShare = btnShare;
    this.buyWithOtherVoucherLayout = buyWithOtherVoucherLayout;
    this.componentActionBar = componentActionBar;
    this.componentHorizontalLine1 = componentHorizontalLine1;
    this.componentLimitedOfferTitleSection = componentLimitedOfferTitleSection;
    this.componentPayment = componentPayment;
    this.componentShimmerPurchaseNonTelcoDetail = componentShimmerPurchaseNonTelcoDetail;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayoutGameServer = constraintLayoutGameServer;
    this.constraintLayoutGift = constraintLayoutGift;
    this.constraintLayoutPaymentMethod = constraintLayoutPaymentMethod;
    this.constraintLayoutProductItem = constraintLayoutProductItem;
    this.dgPointsLayout = dgPointsLayout;
    this.dgPromoCodeLayout = dgPromoCodeLayout;
    this.fieldEmailReceipt = fieldEmailReceipt;
    this.fieldGameEmail = fieldGameEmail;
    this.fieldGameIdAlphanumeric = fieldGameIdAlphanumeric;
    this.fieldGameIdNumber = fieldGameIdNumber;
    this.fieldGameUsername = fieldGameUsername;
    this.fieldGameZoneId = fieldGameZoneId;
    this.forYouText = forYouText;
    this.groupFaq = groupFaq;
    this.groupPurchaseNonTelcoDetail = groupPurchaseNonTelcoDetail;
    this.groupPurchaseNonTelcoDetailFlashSale = groupPurchaseNonTelcoDetailFlashSale;
    this.groupPurchaseNonTelcoDetailForYou = groupPurchaseNonTelcoDetailForYou;
    this.groupPurchaseNonTelcoDetailForm = groupPurchaseNonTelcoDetailForm;
    this.groupPurchaseNonTelcoDetailPaymentMethod = groupPurchaseNonTelcoDetailPaymentMethod;
    this.groupPurchaseNonTelcoDetailPromo = groupPurchaseNonTelcoDetailPromo;
    this.groupPurchaseNonTelcoDetailRegular = groupPurchaseNonTelcoDetailRegular;
    this.groupShare = groupShare;
    this.guidelineGameZoneId = guidelineGameZoneId;
    this.icViewMoreVoucher = icViewMoreVoucher;
    this.imageBanner = imageBanner;
    this.imageGame = imageGame;
    this.imageView1 = imageView1;
    this.imgIconCart = imgIconCart;
    this.imgIconCheck = imgIconCheck;
    this.imgIconCode = imgIconCode;
    this.imgIconRightArrow = imgIconRightArrow;
    this.inputEmail = inputEmail;
    this.inputEmailReceipt = inputEmailReceipt;
    this.layoutProductFooter = layoutProductFooter;
    this.listGameVoucherForYou = listGameVoucherForYou;
    this.listGameVoucherLimitedOffer = listGameVoucherLimitedOffer;
    this.listGameVoucherPromoDeal = listGameVoucherPromoDeal;
    this.listGameVoucherRegular = listGameVoucherRegular;
    this.listPaymentMethod = listPaymentMethod;
    this.promoAppliedIcon = promoAppliedIcon;
    this.promoAppliedLayout = promoAppliedLayout;
    this.promoAppliedLearnMore = promoAppliedLearnMore;
    this.promoAppliedText = promoAppliedText;
    this.promoAppliedTitle = promoAppliedTitle;
    this.promoDealText = promoDealText;
    this.regularText = regularText;
    this.rvFaq = rvFaq;
    this.rvRelatedVoucher = rvRelatedVoucher;
    this.scrollForYouItem = scrollForYouItem;
    this.scrollLimitedOfferItem = scrollLimitedOfferItem;
    this.scrollPromoDealItem = scrollPromoDealItem;
    this.scrollRegularItem = scrollRegularItem;
    this.scrollView = scrollView;
    this.shimmerPurchaseNonTelcoDetail = shimmerPurchaseNonTelcoDetail;
    this.shimmerPurchaseNonTelcoDetailPaymentMethod = shimmerPurchaseNonTelcoDetailPaymentMethod;
    this.spinnerGameServer = spinnerGameServer;
    this.swipeContainer = swipeContainer;
    this.switchDgPoint = switchDgPoint;
    this.switchGift = switchGift;
    this.textDgPoint = textDgPoint;
    this.textInputAccount = textInputAccount;
    this.textInputAccountDescription = textInputAccountDescription;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textVoucherName = textVoucherName;
    this.tvFaq = tvFaq;
    this.tvPaymentMethodEmpty = tvPaymentMethodEmpty;
    this.tvRelatedVoucher = tvRelatedVoucher;
    this.tvShare = tvShare;
    this.tvViewMoreVoucher = tvViewMoreVoucher;
    this.txtBuyWithOtherVoucher = txtBuyWithOtherVoucher;
    this.txtChooseYourPaymentMethod = txtChooseYourPaymentMethod;
    this.txtDgPromoCode = txtDgPromoCode;
    this.view2 = view2;
    this.viewGameIdNumber = viewGameIdNumber;
    this.viewRelatedVoucherMoreButton = viewRelatedVoucherMoreButton;
    this.webBqsvInformation = webBqsvInformation;
    this.webProductDescription = webProductDescription;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout. It returns the same
   * root that was passed to bind, which is the top of the tree all fields were found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attaching. With a null parent, the layout_ attributes on the
   * layout's root tag are not resolved against any container, and the caller must add the returned
   * root to a hierarchy itself.
   */
  @NonNull
  public static PurchaseNonTelcoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater supplies the context and theme used to build the views. parent may be null only while
   * attachToParent is false.
   */
  @NonNull
  public static PurchaseNonTelcoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // lets LayoutInflater build layout params from it, while the return value stays the layout's
    // own root rather than parent, which is what bind needs.
    View root = inflater.inflate(id.co.obrolia.R.layout.fragment_purchase_non_telco_detail, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore needs a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required id is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. rootView must be the
   * ConstraintLayout at its top, and the views below it must include every id checked in the steps
   * that follow.
   */
  @NonNull
  public static PurchaseNonTelcoDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed, and the code after the block can name it.
    int id;
    // missingId labels a block, not a loop: break missingId jumps past the return straight to the
    // throw, so every failed lookup shares one error path. The label and the String declared after
    // the block share a name. Labels and variables live in separate namespaces, so both compile.
    missingId: {
      // Each step assigns id first, then looks up, then checks for null, and that order is what
      // makes the error name the right view. For example, with ids A, B and C where B is absent,
      // id holds B when the break runs, and C is never searched.
      id = R.id.barrier_game_id;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type at this assignment. A view that does have this id but is of another class
      // raises ClassCastException instead of the missing-view error.
      Barrier barrierGameId = ViewBindings.findChildViewById(rootView, id);
      if (barrierGameId == null) {
        break missingId;
      }

      id = R.id.barrier_game_zone_id;
      Barrier barrierGameZoneId = ViewBindings.findChildViewById(rootView, id);
      if (barrierGameZoneId == null) {
        break missingId;
      }

      id = R.id.barrier_icon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.barrier_input;
      Barrier barrierInput = ViewBindings.findChildViewById(rootView, id);
      if (barrierInput == null) {
        break missingId;
      }

      id = R.id.barrierPurchaseNontTelcoDetailProductItem;
      Barrier barrierPurchaseNontTelcoDetailProductItem = ViewBindings.findChildViewById(rootView, id);
      if (barrierPurchaseNontTelcoDetailProductItem == null) {
        break missingId;
      }

      // From here on, each lookup uses the same pattern. Only the id and the declared type change,
      // and the declared type is what the found view must be castable to.
      id = R.id.btn_add_to_cart;
      TextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_check_game_id;
      TranslationTextView btnCheckGameId = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGameId == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buy_with_other_voucher_layout;
      ConstraintLayout buyWithOtherVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyWithOtherVoucherLayout == null) {
        break missingId;
      }

      // Included layouts are first found as plain View, so only View is assumed about their root.
      // Typed access comes from the nested binding built right after the null check.
      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so AppBarBinding4.bind never receives null here. Any
      // exception it throws leaves this method directly, not through the missingId path.
      AppBarBinding4 binding_componentActionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.component_horizontal_line_1;
      View componentHorizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (componentHorizontalLine1 == null) {
        break missingId;
      }
      // Same pattern for the first horizontal-line include. Its binding is passed to the
      // constructor as binding_componentHorizontalLine1.
      ComponentHorizontalLineBinding binding_componentHorizontalLine1 = ComponentHorizontalLineBinding.bind(componentHorizontalLine1);

      id = R.id.component_limited_offer_title_section;
      View componentLimitedOfferTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (componentLimitedOfferTitleSection == null) {
        break missingId;
      }
      // The nested binding is what the constructor receives. The found view itself is not kept as
      // a separate field.
      LimitedOfferBinding binding_componentLimitedOfferTitleSection = LimitedOfferBinding.bind(componentLimitedOfferTitleSection);

      // No nested bind for this id. The ConstraintLayout is stored as found.
      id = R.id.component_payment;
      ConstraintLayout componentPayment = ViewBindings.findChildViewById(rootView, id);
      if (componentPayment == null) {
        break missingId;
      }

      id = R.id.component_shimmer_purchase_non_telco_detail;
      View componentShimmerPurchaseNonTelcoDetail = ViewBindings.findChildViewById(rootView, id);
      if (componentShimmerPurchaseNonTelcoDetail == null) {
        break missingId;
      }
      // The last of the nested bindings built near the top of the list. The other one, for view2,
      // is built much later in the same way.
      PurchaseNonTelcoShimmerBinding binding_componentShimmerPurchaseNonTelcoDetail = PurchaseNonTelcoShimmerBinding.bind(componentShimmerPurchaseNonTelcoDetail);

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_game_server;
      ConstraintLayout constraintLayoutGameServer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGameServer == null) {
        break missingId;
      }

      id = R.id.constraintLayout_gift;
      ConstraintLayout constraintLayoutGift = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGift == null) {
        break missingId;
      }

      id = R.id.constraintLayout_payment_method;
      ConstraintLayout constraintLayoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.constraintLayout_product_item;
      ConstraintLayout constraintLayoutProductItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProductItem == null) {
        break missingId;
      }

      id = R.id.dg_points_layout;
      ConstraintLayout dgPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPointsLayout == null) {
        break missingId;
      }

      id = R.id.dg_promo_code_layout;
      ConstraintLayout dgPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPromoCodeLayout == null) {
        break missingId;
      }

      // The plain EditText fields are checked before the TranslationEditText ones. If several are
      // missing, only the first in this order is named in the exception.
      id = R.id.field_email_receipt;
      EditText fieldEmailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmailReceipt == null) {
        break missingId;
      }

      id = R.id.field_game_email;
      EditText fieldGameEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameEmail == null) {
        break missingId;
      }

      id = R.id.field_game_id_alphanumeric;
      TranslationEditText fieldGameIdAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameIdAlphanumeric == null) {
        break missingId;
      }

      id = R.id.field_game_id_number;
      TranslationEditText fieldGameIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameIdNumber == null) {
        break missingId;
      }

      id = R.id.field_game_username;
      TranslationEditText fieldGameUsername = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameUsername == null) {
        break missingId;
      }

      id = R.id.field_game_zone_id;
      TranslationEditText fieldGameZoneId = ViewBindings.findChildViewById(rootView, id);
      if (fieldGameZoneId == null) {
        break missingId;
      }

      id = R.id.for_you_text;
      TextView forYouText = ViewBindings.findChildViewById(rootView, id);
      if (forYouText == null) {
        break missingId;
      }

      // Group helpers are views in the tree, so they are found by id like any other view. A Group
      // that references no views still passes the null check.
      id = R.id.group_faq;
      Group groupFaq = ViewBindings.findChildViewById(rootView, id);
      if (groupFaq == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetail;
      Group groupPurchaseNonTelcoDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetail == null) {
        break missingId;
      }

      id = R.id.group_purchase_non_telco_detail_flash_sale;
      Group groupPurchaseNonTelcoDetailFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailFlashSale == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetailForYou;
      Group groupPurchaseNonTelcoDetailForYou = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailForYou == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetailForm;
      Group groupPurchaseNonTelcoDetailForm = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailForm == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetailPaymentMethod;
      Group groupPurchaseNonTelcoDetailPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailPaymentMethod == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetailPromo;
      Group groupPurchaseNonTelcoDetailPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailPromo == null) {
        break missingId;
      }

      id = R.id.groupPurchaseNonTelcoDetailRegular;
      Group groupPurchaseNonTelcoDetailRegular = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailRegular == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.guideline_game_zone_id;
      Guideline guidelineGameZoneId = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGameZoneId == null) {
        break missingId;
      }

      id = R.id.ic_view_more_voucher;
      ShapeableImageView icViewMoreVoucher = ViewBindings.findChildViewById(rootView, id);
      if (icViewMoreVoucher == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.image_game;
      CircleImageView imageGame = ViewBindings.findChildViewById(rootView, id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_icon_cart;
      ImageView imgIconCart = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCart == null) {
        break missingId;
      }

      id = R.id.img_icon_check;
      ImageView imgIconCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCheck == null) {
        break missingId;
      }

      id = R.id.img_icon_code;
      ImageView imgIconCode = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCode == null) {
        break missingId;
      }

      id = R.id.img_icon_right_arrow;
      ImageView imgIconRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRightArrow == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are looked up separately from the EditText fields inside
      // them. Both the wrapper id and the field id must be present.
      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_receipt;
      TextInputLayout inputEmailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailReceipt == null) {
        break missingId;
      }

      id = R.id.layout_product_footer;
      ConstraintLayout layoutProductFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductFooter == null) {
        break missingId;
      }

      // All seven RecyclerView lookups require their ids to exist, whether or not a given screen
      // state ever fills them with items.
      id = R.id.list_game_voucher_for_you;
      RecyclerView listGameVoucherForYou = ViewBindings.findChildViewById(rootView, id);
      if (listGameVoucherForYou == null) {
        break missingId;
      }

      id = R.id.list_game_voucher_limited_offer;
      RecyclerView listGameVoucherLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (listGameVoucherLimitedOffer == null) {
        break missingId;
      }

      id = R.id.list_game_voucher_promo_deal;
      RecyclerView listGameVoucherPromoDeal = ViewBindings.findChildViewById(rootView, id);
      if (listGameVoucherPromoDeal == null) {
        break missingId;
      }

      id = R.id.list_game_voucher_regular;
      RecyclerView listGameVoucherRegular = ViewBindings.findChildViewById(rootView, id);
      if (listGameVoucherRegular == null) {
        break missingId;
      }

      id = R.id.list_payment_method;
      RecyclerView listPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (listPaymentMethod == null) {
        break missingId;
      }

      id = R.id.promo_applied_icon;
      ImageView promoAppliedIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedIcon == null) {
        break missingId;
      }

      // The cast here is to CardView, so this id must name a CardView or a subclass of it in the
      // layout.
      id = R.id.promo_applied_layout;
      CardView promoAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedLayout == null) {
        break missingId;
      }

      id = R.id.promo_applied_learn_more;
      TextView promoAppliedLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedLearnMore == null) {
        break missingId;
      }

      id = R.id.promo_applied_text;
      TextView promoAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedText == null) {
        break missingId;
      }

      id = R.id.promo_applied_title;
      TextView promoAppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedTitle == null) {
        break missingId;
      }

      id = R.id.promo_deal_text;
      TextView promoDealText = ViewBindings.findChildViewById(rootView, id);
      if (promoDealText == null) {
        break missingId;
      }

      id = R.id.regular_text;
      TextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_related_voucher;
      RecyclerView rvRelatedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedVoucher == null) {
        break missingId;
      }

      id = R.id.scroll_for_you_item;
      HorizontalScrollView scrollForYouItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollForYouItem == null) {
        break missingId;
      }

      id = R.id.scroll_limited_offer_item;
      HorizontalScrollView scrollLimitedOfferItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollLimitedOfferItem == null) {
        break missingId;
      }

      id = R.id.scroll_promo_deal_item;
      HorizontalScrollView scrollPromoDealItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollPromoDealItem == null) {
        break missingId;
      }

      id = R.id.scroll_regular_item;
      HorizontalScrollView scrollRegularItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollRegularItem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Both ShimmerFrameLayout ids are required, one in snake_case and the next in camel case.
      // Each constant must match its id in the layout exactly.
      id = R.id.shimmer_purchase_non_telco_detail;
      ShimmerFrameLayout shimmerPurchaseNonTelcoDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetail == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoDetailPaymentMethod;
      ShimmerFrameLayout shimmerPurchaseNonTelcoDetailPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetailPaymentMethod == null) {
        break missingId;
      }

      id = R.id.spinner_game_server;
      Spinner spinnerGameServer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGameServer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Both switches are checked in sequence, and their checked state at this point is whatever
      // the layout set.
      id = R.id.switch_dg_point;
      Switch switchDgPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchDgPoint == null) {
        break missingId;
      }

      id = R.id.switch_gift;
      Switch switchGift = ViewBindings.findChildViewById(rootView, id);
      if (switchGift == null) {
        break missingId;
      }

      id = R.id.text_dg_point;
      TextView textDgPoint = ViewBindings.findChildViewById(rootView, id);
      if (textDgPoint == null) {
        break missingId;
      }

      // A run of plain TextView lookups follows. Each is cast to TextView, so any TextView
      // subclass with these ids also passes.
      id = R.id.text_input_account;
      TextView textInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAccount == null) {
        break missingId;
      }

      id = R.id.text_input_account_description;
      TextView textInputAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputAccountDescription == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_voucher_name;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      // TranslationTextView lookups: a plain TextView with one of these ids passes the null check
      // but fails the cast at this assignment.
      id = R.id.tv_faq;
      TranslationTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_empty;
      TranslationTextView tvPaymentMethodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodEmpty == null) {
        break missingId;
      }

      id = R.id.tv_related_voucher;
      TranslationTextView tvRelatedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedVoucher == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TranslationTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_view_more_voucher;
      TranslationTextView tvViewMoreVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreVoucher == null) {
        break missingId;
      }

      id = R.id.txt_buy_with_other_voucher;
      TextView txtBuyWithOtherVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyWithOtherVoucher == null) {
        break missingId;
      }

      id = R.id.txt_choose_your_payment_method;
      TextView txtChooseYourPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseYourPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_dg_promo_code;
      TranslationTextView txtDgPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDgPromoCode == null) {
        break missingId;
      }

      // The view with id view2 is kept in a local named horizontalLine. Its binding still reaches
      // the view2 field through its position in the constructor call.
      id = R.id.view2;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }
      // Built only after the null check above, the same way as the other nested bindings.
      ComponentHorizontalLineBinding binding_horizontalLine = ComponentHorizontalLineBinding.bind(horizontalLine);

      // Typed View, so this lookup can fail only by the id being absent, never by a class
      // mismatch.
      id = R.id.view_game_id_number;
      View viewGameIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewGameIdNumber == null) {
        break missingId;
      }

      id = R.id.view_related_voucher_more_button;
      View viewRelatedVoucherMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedVoucherMoreButton == null) {
        break missingId;
      }

      id = R.id.web_bqsv_information;
      AdvancedWebView webBqsvInformation = ViewBindings.findChildViewById(rootView, id);
      if (webBqsvInformation == null) {
        break missingId;
      }

      // The last lookup. When it succeeds, every required id has been found and the constructor
      // call below runs.
      id = R.id.web_product_description;
      AdvancedWebView webProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (webProductDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast of rootView happens here,
      // after all the searches. The arguments are positional and must line up one for one with the
      // constructor's parameter list.
      return new PurchaseNonTelcoDetailBinding((ConstraintLayout) rootView, barrierGameId,
          barrierGameZoneId, barrierIcon, barrierInput, barrierPurchaseNontTelcoDetailProductItem,
          btnAddToCart, btnCheckGameId, btnShare, buyWithOtherVoucherLayout,
          binding_componentActionBar, binding_componentHorizontalLine1,
          binding_componentLimitedOfferTitleSection, componentPayment,
          binding_componentShimmerPurchaseNonTelcoDetail, constraintLayout1, constraintLayout3,
          constraintLayout4, constraintLayoutGameServer, constraintLayoutGift,
          constraintLayoutPaymentMethod, constraintLayoutProductItem, dgPointsLayout,
          dgPromoCodeLayout, fieldEmailReceipt, fieldGameEmail, fieldGameIdAlphanumeric,
          fieldGameIdNumber, fieldGameUsername, fieldGameZoneId, forYouText, groupFaq,
          groupPurchaseNonTelcoDetail, groupPurchaseNonTelcoDetailFlashSale,
          groupPurchaseNonTelcoDetailForYou, groupPurchaseNonTelcoDetailForm,
          groupPurchaseNonTelcoDetailPaymentMethod, groupPurchaseNonTelcoDetailPromo,
          groupPurchaseNonTelcoDetailRegular, groupShare, guidelineGameZoneId, icViewMoreVoucher,
          imageBanner, imageGame, imageView1, imgIconCart, imgIconCheck, imgIconCode,
          imgIconRightArrow, inputEmail, inputEmailReceipt, layoutProductFooter,
          listGameVoucherForYou, listGameVoucherLimitedOffer, listGameVoucherPromoDeal,
          listGameVoucherRegular, listPaymentMethod, promoAppliedIcon, promoAppliedLayout,
          promoAppliedLearnMore, promoAppliedText, promoAppliedTitle, promoDealText, regularText,
          rvFaq, rvRelatedVoucher, scrollForYouItem, scrollLimitedOfferItem, scrollPromoDealItem,
          scrollRegularItem, scrollView, shimmerPurchaseNonTelcoDetail,
          shimmerPurchaseNonTelcoDetailPaymentMethod, spinnerGameServer, swipeContainer,
          switchDgPoint, switchGift, textDgPoint, textInputAccount, textInputAccountDescription,
          textView10, textView3, textView4, textView5, textView6, textView7, textView8,
          textVoucherName, tvFaq, tvPaymentMethodEmpty, tvRelatedVoucher, tvShare,
          tvViewMoreVoucher, txtBuyWithOtherVoucher, txtChooseYourPaymentMethod, txtDgPromoCode,
          binding_horizontalLine, viewGameIdNumber, viewRelatedVoucherMoreButton, webBqsvInformation,
          webProductDescription);
    }
    // Reached only through a break. getResourceName turns the integer id still held in id back
    // into its full resource name, so the message names the view by its id rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is what surfaces when the layout used at runtime
    // lacks one of the ids this class requires, for example a layout file for some configuration
    // that leaves one of them out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
