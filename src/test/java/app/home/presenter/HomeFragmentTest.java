package app.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.presenter2.ProductAdapter;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.model.product.ProductListData;
import id.co.obrolia.model.promotion.PromotionCardData;
import id.co.obrolia.model.promotion.PromotionCardListData;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.testing.Layouts;
import presentation.adapter.ListItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home page in the main screen: the products and banners its presenter loads are shown (products
 * with no items are left out unless their type may be bought), and a tapped product opens its purchase,
 * its maintenance notice, or its own link; a view-all row in the products shows the view-more row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HomeFragmentTest {

    private static ProductData product(String name, String type, int items) {
        ProductData product = new ProductData();
        product.setName(name);
        product.setSlug(name.toLowerCase());
        product.setProductType(type);
        product.setCountItem(items);
        return product;
    }

    @Test
    public void showsLoadedProductsAndBannersAndATapOpensThePurchase() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertNotNull("the main screen hosts the home page", home);

        ProductListData products = new ProductListData();
        products.setData(Arrays.asList(product("Diamonds", "non-telco", 3), product("Pulsa", "telco", 0),
                product("Gift", "other", 0)));
        home.presenter.onSuccess(products);
        PromotionCardData banner = new PromotionCardData();
        banner.setMobileImage("https://portal.example/promo.png");
        PromotionCardListData banners = new PromotionCardListData();
        banners.setData(Collections.singletonList(banner));
        home.presenter.onSuccess(banners);
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.rvTopup);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.sliderHighlightSectionBanner)).getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tvProductName);
        assertEquals("Diamonds", name.getText().toString());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("diamonds", ((ProductData) started.getParcelableExtra("id.co.obrolia.extra_product")).getSlug());
        controller.pause().stop().destroy();
    }

    @Test
    public void aViewAllRowShowsTheViewMoreLayout() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        ProductListData products = new ProductListData();
        products.setData(Collections.singletonList(product("Diamonds", "non-telco", 3)));
        home.presenter.onSuccess(products);
        RecyclerView list = activity.findViewById(R.id.rvTopup);
        ((ProductAdapter) list.getAdapter()).add(new ListItem.ViewAllItem<>());
        ShadowLooper.idleMainLooper();
        Layouts.layOut(list);

        assertEquals(2, list.getChildCount());
        assertNotNull(list.getChildAt(1).findViewById(R.id.tvViewMore));
        controller.pause().stop().destroy();
    }

    @Test
    public void aProductUnderMaintenanceOpensItsNoticeAndARedirectOpensItsLink() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        ProductData closed = product("Closed", "non-telco", 1);
        closed.setMaintenance(true);
        ProductData elsewhere = product("Elsewhere", "non-telco", 1);
        elsewhere.setHaveRedirectPage(true);
        elsewhere.setUrlRedirect("https://portal.example/shop");
        ProductListData products = new ProductListData();
        products.setData(Arrays.asList(closed, elsewhere));
        home.presenter.onSuccess(products);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rvTopup);

        list.getChildAt(0).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseMaintenanceActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("closed", notice.getStringExtra("id.co.obrolia.extra_product_id"));
        list.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://portal.example/shop", link.getDataString());
        controller.pause().stop().destroy();
    }
}
