package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.obrolia.R;

/** The bindings inflate their layouts and find every view they name. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  private LayoutInflater inflater;
  private FrameLayout parent;

  @Before
  public void setUp() {
    // Material views (cards, text input layouts) need a MaterialComponents theme.
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    inflater = LayoutInflater.from(context);
    parent = new FrameLayout(context);
  }

  @Test
  public void screenWithIncludedBindingsFindsItsViewsAndTheIncludedOnes() {
    RedeemConfirmationBinding binding = RedeemConfirmationBinding.inflate(inflater);

    assertNotNull(binding.buttonConfirm);
    assertNotNull(binding.inputLayout);
    assertNotNull(binding.fieldEmail);
    assertNotNull(binding.rowFive.componentHorizontalLine);
    assertEquals(R.id.view5, binding.rowFive.getRoot().getId());

    PurchaseBinding purchase = PurchaseBinding.inflate(inflater);
    assertNotNull(purchase.componentActionBar.toolbar);
    assertNotNull(purchase.componentActionBar.tvAppBarTitle);
    assertNotNull(purchase.frameContent);
  }

  @Test
  public void listItemAttachesToItsParentOnlyWhenAsked() {
    ListItemTransactionHistoryBinding detached =
        ListItemTransactionHistoryBinding.inflate(inflater, parent, false);
    assertEquals(0, parent.getChildCount());
    assertNotNull(detached.cardContainer);
    assertNotNull(detached.barrierMeta);
    assertNotNull(detached.textStatus);

    ListItemTransactionHistoryBinding attached =
        ListItemTransactionHistoryBinding.inflate(inflater, parent, true);
    assertSame(attached.getRoot(), parent.getChildAt(0));
  }

  @Test
  public void scrollRootHoldsItsViewsAndWebPageFindsItsWebView() {
    RedeemVoucherChooseBinding choose = RedeemVoucherChooseBinding.inflate(inflater);
    assertTrue(choose.getRoot() instanceof NestedScrollView);
    assertNotNull(choose.redeemItemList);
    assertNotNull(choose.secondText);

    PaymentWebPageBinding web = PaymentWebPageBinding.inflate(inflater);
    assertNotNull(web.webPayment);
    assertNotNull(web.swipeContainer);
  }

  @Test(expected = NullPointerException.class)
  public void bindingAViewWithoutItsChildrenNamesTheMissingOne() {
    // A bare root lacks the toolbar, so bind throws "Missing required view with ID: ...".
    AppBarBinding4.bind(new androidx.constraintlayout.widget.ConstraintLayout(parent.getContext()));
  }
}
