/*
 * Turns a push notification model into an Intent that opens the screen matching its type. It falls
 * back to MainV3Activity when the type is empty or unknown, when the feature is switched off in
 * the version configuration, or when the section is under maintenance. A single shared instance
 * holds the Context and the AppPreference that those switches are read from. createIntent checks
 * the switches on each call and shows a maintenance toast as a side effect when a section is down.
 * Every Intent it returns carries the notification itself plus a from-notification flag, and
 * isLeaderboardNotification tests the type alone.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import id.co.obrolia.AppApplication;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.page.profile.dg_point.DGPointsActivity;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerOnBoardingActivity;
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.transaction.history.TransactionHistoryActivity;

import app.preference.AppPreference;

import org.apache.commons.lang3.StringUtils;

public class NotificationIntentFactory {
    /**
     * Captured from the first getInstance call only and used afterwards as the context for every
     * Intent and Toast.
     */
    private Context context;
    /**
     * Fetched once from the application component in the constructor; all feature and maintenance
     * checks in createIntent go through it.
     */
    private AppPreference userSession;
    private static NotificationIntentFactory instance;

    private NotificationIntentFactory(Context context) {
        this.userSession = AppApplication.getAppComponent().getAppPreference();
        this.context = context;
    }

    /**
     * Lazily creates the singleton; the context argument is ignored on every call after the first,
     * so the instance keeps whichever Context was passed first.
     */
    public static NotificationIntentFactory getInstance(Context context) {
        if (instance == null) instance = new NotificationIntentFactory(context);
        return instance;
    }

    /**
     * Every branch assigns intent exactly once and then falls through to the shared extras at the
     * end. The notification id is passed on as a slug, either directly as a string extra or
     * wrapped in a ProductData for PurchaseActivity.
     */
    public Intent createIntent(FirebaseNotificationModel notification) {
        Intent intent;
        // isNotEmpty screens out both null and empty types; the switch below could not take a
        // null, because switching on a null String throws NullPointerException.
        if (StringUtils.isNotEmpty(notification.getType())) {
            switch (notification.getType()) {
                case "article":
                    // Articles and videos share the discover maintenance flag. While it is set,
                    // the user lands on the main screen and sees the stored maintenance message at
                    // once, while the Intent is still being built.
                    if (!userSession.isMaintenanceDiscover()) {
                        intent = new Intent(context, DiscoverArticleActivity.class);
                        intent.putExtra("id.co.obrolia.extra_slug", notification.getId());
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                        Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "video":
                    if (!userSession.isMaintenanceDiscover()) {
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_slug", notification.getId());
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                        Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "entertainment":
                    // Entertainment needs both the top-up feature switch and the game-voucher
                    // purchase switch; failing either one only opens the main screen, with no
                    // toast. The product is built with just its slug and type set.
                    if (userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (userSession.loadVersionConfigurable().getCanPurchaseGameVoucher()) {
                            ProductData product = new ProductData();
                            product.setSlug(notification.getId());
                            product.setProductType("non-telco");
                            intent = new Intent(context, PurchaseActivity.class);
                            intent.putExtra("id.co.obrolia.extra_product", product);
                        } else {
                            intent = new Intent(context, MainV3Activity.class);
                        }
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                case "telco":
                    // Same two-level gate as entertainment, but with the telco purchase switch and
                    // the product type "telco".
                    if (userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (userSession.loadVersionConfigurable().getCanPurchaseTelco()) {
                            ProductData product = new ProductData();
                            product.setSlug(notification.getId());
                            product.setProductType("telco");
                            intent = new Intent(context, PurchaseActivity.class);
                            intent.putExtra("id.co.obrolia.extra_product", product);
                        } else {
                            intent = new Intent(context, MainV3Activity.class);
                        }
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                case "voucher":
                    // Voucher is gated only by the top-up switch, with no per-category purchase
                    // check, and uses the same "non-telco" product type as entertainment.
                    if (userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        ProductData product = new ProductData();
                        product.setSlug(notification.getId());
                        product.setProductType("non-telco");
                        intent = new Intent(context, PurchaseActivity.class);
                        intent.putExtra("id.co.obrolia.extra_product", product);
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                case "tournament":
                    // Tournament detail requires the esport feature to be open and esports not to
                    // be under maintenance; only the maintenance case shows a toast.
                    if (userSession.loadVersionConfigurable().getOpenFeatureEsport()) {
                        if (!userSession.isMaintenanceEsports()) {
                            intent = new Intent(context, TournamentDetailActivity.class);
                            intent.putExtra("id.co.obrolia.extra_tournament_slug", notification.getId());
                        } else {
                            intent = new Intent(context, MainV3Activity.class);
                            Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                case "transactions":
                    if (userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        intent = new Intent(context, TransactionHistoryActivity.class);
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                // Leaderboard, earn_dgp and reseller are not gated by any feature or maintenance
                // flag; leaderboard reaches its screen through a boolean extra on MainV3Activity.
                case "leaderboard":
                    intent = new Intent(context, MainV3Activity.class);
                    intent.putExtra("id.co.obrolia.extra_open_badges_activity", true);
                    break;
                case "earn_dgp":
                    intent = new Intent(context, DGPointsActivity.class);
                    break;
                case "reseller":
                    intent = new Intent(context, ResellerOnBoardingActivity.class);
                    break;
                case "dashboard_discover":
                    intent = new Intent(context, MainV3Activity.class);
                    // Unlike the other dashboard types, this one has no feature switch. It builds
                    // the MainV3Activity Intent first and adds the open-discover extra only when
                    // discover is not under maintenance.
                    if (!userSession.isMaintenanceDiscover()) {
                        intent.putExtra("id.co.obrolia.extra_open_discover", true);
                    } else {
                        Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "dashboard_esports":
                    // Dashboard esports and dashboard voucher check the feature switch first and
                    // the maintenance flag second, as tournament does; voucher uses its own
                    // maintenance flag under the top-up switch.
                    if (userSession.loadVersionConfigurable().getOpenFeatureEsport()) {
                        if (!userSession.isMaintenanceEsports()) {
                            intent = new Intent(context, MainV3Activity.class);
                            intent.putExtra("id.co.obrolia.extra_open_esport", true);
                        } else {
                            intent = new Intent(context, MainV3Activity.class);
                            Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                case "dashboard_voucher":
                    if (userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (!userSession.isMaintenanceVoucher()) {
                            intent = new Intent(context, MainV3Activity.class);
                            intent.putExtra("id.co.obrolia.extra_open_topup", true);
                        } else {
                            intent = new Intent(context, MainV3Activity.class);
                            Toast.makeText(context, userSession.getMaintenanceMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        intent = new Intent(context, MainV3Activity.class);
                    }
                    break;
                default:
                    intent = new Intent(context, MainV3Activity.class);
                    break;
            }
        } else {
            intent = new Intent(context, MainV3Activity.class);
        }
        // Added on every path, fallbacks included, so the opened screen always receives the
        // original payload and the from-notification flag.
        intent.putExtra("id.co.obrolia.extra_notification", notification);
        intent.putExtra("id.co.obrolia.extra_from_notif", true);
        return intent;
    }

    /**
     * Looks only at the type, so it agrees with the leaderboard case of createIntent. The type
     * must be non-null, since a switch on a null String throws NullPointerException; an empty type
     * simply returns false.
     */
    public boolean isLeaderboardNotification(FirebaseNotificationModel notification) {
        boolean output;
        switch (notification.getType()) {
            case "leaderboard":
                output = true;
                break;
            default:
                output = false;
                break;
        }
        return output;
    }

}
