/*
 * Central store of fixed settings, native-backed credentials and store-specific links used
 * elsewhere in the app. Most link and setting getters follow one shape: if isGmsAvailable() they
 * use the Firebase remote values cached in static fields, else if isHuaweiAvailable() they query
 * RemoteConfigLoader with the Huawei data source on every call, and otherwise they return a
 * built-in default. The static initializer must run first: it loads the native library behind the
 * native methods and fills the cached Firebase values, which this class never reassigns
 * afterwards. playStoreUrl() and playStoreLivePath() add a store-type check before the usual
 * availability check.
 */
package id.co.obrolia.base;

import app.auth3.ContextHolder;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;
import network.RemoteConfigLoader;
import network.StoreAvailability;

import id.co.obrolia.AppApplication;
import id.co.obrolia.constants.AppStoreType;
import id.co.obrolia.data.remote.response.firebase.BaseUrl;
import id.co.obrolia.data.remote.response.firebase.RemoteConfigurable;

import org.apache.commons.lang3.StringUtils;

/**
 * Static configuration values and remote config lookups
 */

public class BaseConfig {

    /**
     * The String, int and long constants here have constant initializers, so Java inlines them at
     * compile time; reading one from another class does not initialize BaseConfig and therefore
     * does not trigger the native library load or the remote config reads.
     */
    public static final String AUTH0_SCHEME = "id.co.obrolia";

    public static final int TIMER_DELAY_SEARCH = 750; // Milliseconds

    public static final String FIREBASE_DATABASE_REFERRAL = "Referral";
    public static final String FIREBASE_DATABASE_MAINTENANCE = "UnderMaintenance";
    public static final String FIREBASE_DATABASE_VERSION = "Version";
    public static final String FIREBASE_DATABASE_APP = "AppVersion";
    public static final String FIREBASE_DATABASE_CONFIGURABLE = "Configurable";

    /**
     * The value ends in "q=", so callers append the query text directly after it; nothing in this
     * class encodes that text.
     */
    public static final String GOOGLE_MAPS_URL = "https://maps.google.co.in/maps?q=";

    /**
     * 2048L * 1024L is 2,097,152 bytes. The long operands keep the arithmetic in long, matching
     * the field type.
     */
    public static final long LIMIT_UPLOAD_IMAGE_CREATE_TOURNAMENT = 2048L * 1024L; // 2MB
    public static final long LIMIT_UPLOAD_IMAGE_PROFILE = 2048L * 1024L; // 2MB

    /**
     * One space-separated string holding all requested scopes; it is passed as a single value, not
     * split here.
     */
    public static final String AUTH0_SCOPE_WEB_AUTH = "openid email profile offline_access read:current_user update:current_user_identities update:users";

    public static final String PRODUCT_CRITERIA = "2";
    public static final String PROFILE_SPECIFIC_FIELDS = "*,identifiers/*,application/*";

    /**
     * Each native method is bound through JNI to the library loaded in the static block. Calling
     * any static method triggers class initialization first, so that load has already run by the
     * time one executes; if the load fails, the class cannot initialize and none of these methods
     * can be used.
     */
    public static native String auth0ApiUrl();

    public static native String auth0Url();

    public static native String auth0Domain();

    public static native String auth0ClientId();

    /**
     * Builds auth0Url() + "logout?returnTo=" + scheme + "://" + auth0Domain() + "/android/" +
     * packageName + "/clear-session/callback&client_id=" + auth0ClientId(). No separator is
     * inserted before "logout?", so the auth0Url() value is joined to it exactly as returned.
     */
    public static String auth0ClearSessionApiUrl(String packageName) {
        return auth0Url() + "logout?" + "returnTo=" + AUTH0_SCHEME + "://" + auth0Domain() + "/android/" + packageName + "/clear-session" + "/callback" + "&client_id=" + auth0ClientId();
    }

    /**
     * Same shape as auth0ClearSessionApiUrl(); only the path segment before "/callback" differs,
     * "/logout" instead of "/clear-session".
     */
    public static String auth0LogOutApiUrl(String packageName) {
        return auth0Url() + "logout?" + "returnTo=" + AUTH0_SCHEME + "://" + auth0Domain() + "/android/" + packageName + "/logout" + "/callback" + "&client_id=" + auth0ClientId();
    }

    public static native String auth0KeyRole();

    public static native String auth0KeyFirstSignUp();

    public static native String auth0KeyFirstSignUpSocialMedia();

    public static native String secretKeyAES128();

    public static native String secretKeyAES256DeviceInfo();

    public static native String ivParameterAES128();

    public static native String ivParameterAES256DeviceInfo();

    public static native String prefixDeviceInfo();

    public static native String boosterScc1();

    public static native String boosterScc2();

    public static native String newRelicTokenRelease();

    public static native String testAja();

    public static native String deviceBrandJni();

    public static native String storeNameJni();

    public static native String usernameStage();

    public static native String passwordStage();

    public static native String adjustApiKey();

    public static native String adsArticleTop();

    public static native String adsArticleBottom();

    public static native String youtubeApiKey();

    public static native String fingerprintSSLProduction();

    public static native String fingerprintSSLPreproduction();

    public static native String desIvSharedPreference();

    public static native String desKeySharedPreference();

    public static native String desIvPin();

    public static native String desKeyReferral();

    public static native String desKeyPin();

    public static native String desIvReferral();

    public static native String newRelicTokenDebug();

    public static native String authV2ClientId();

    public static native String authV2Scope();

    public static native String appCenterId();

    /**
     * Passed to RemoteConfigLoader on every Huawei lookup; the Huawei results are fetched per call
     * and are not cached in this class.
     */
    private static ExternalServices huaweiDataSource;
    private static FirebaseManager firebase;
    private static ContextHolder contextDataSource;
    /**
     * Set once in the static block and possibly null there; each Firebase-backed getter checks it
     * for null before reading a field from it.
     */
    private static BaseUrl firebaseBaseUrl;
    private static RemoteConfigurable firebaseConfigurable;
    /**
     * Cached translation strings for the two languages; translationId() and translationEn() return
     * them only when non-empty.
     */
    private static String firebaseTranslationId;
    private static String firebaseTranslationEn;

    /**
     * Throwing here means even a reflective call to the private constructor fails, so no instance
     * ever exists.
     */
    private BaseConfig() {
        throw new IllegalStateException("Utility class");
    }
    /*
     * Static Initializer
     * Loads the native credentials library, then the data sources and remote config values
     * */
    static {

        // Must come before anything that can reach a native method. If the library cannot be
        // found, the error escapes the static block and the class stays unusable.
        System.loadLibrary("credentials");
        // These lookups need AppApplication's component to exist when this class is first touched.
        // An exception here fails class initialization, and later uses of BaseConfig then fail as
        // well.
        contextDataSource = AppApplication.getAppComponent().getContextHolder();
        firebase = AppApplication.getAppComponent().getFirebaseManager();
        huaweiDataSource = AppApplication.getAppComponent().getExternalServices();
        // The four remote values are read once here. GMS-path getters therefore see the values
        // from class initialization time for the rest of the process.
        RemoteConfigLoader _remote = RemoteConfigLoader.INSTANCE;
        firebaseBaseUrl = _remote.getFirebaseBaseUrl(firebase);
        firebaseConfigurable = _remote.getFirebaseConfigurable(firebase);
        firebaseTranslationId = _remote.getFirebaseTranslationId(firebase);
        firebaseTranslationEn = _remote.getFirebaseTranslationEn(firebase);
    }

    /**
     * Method to determine active brand on user
     *
     * @return String
     */
    public static String deviceBrand() {
        return !StringUtils.isNotEmpty("Others") ?
                deviceBrandJni() : "Others";
    }

    /**
     * Method to determine active app store type
     *
     * @return String
     */
    public static String storeName() {
        return !StringUtils.isNotEmpty("googleAppStore") ?
                storeNameJni() : "googleAppStore";
    }

    /**
     * Method to determine redirect URL from Paid Tournament info using remote config
     *
     * @param slug String
     * @return String
     */
    public static String linkRedirectTournamentPaid(String slug) {
        // Unlike most getters, this uses two separate if blocks. The GMS branch always returns, so
        // the Huawei branch runs only when isGmsAvailable() is false.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getRedirectTournamentPaid())) {
                // The slug is appended only when the configured value contains "info". For
                // example, a value ending in "info/" with slug "abc" yields that value followed by
                // "abc", while a value without "info" is returned unchanged and the slug is
                // dropped.
                if(firebaseBaseUrl.getRedirectTournamentPaid().contains("info")) return firebaseBaseUrl.getRedirectTournamentPaid()+slug;
                else return firebaseBaseUrl.getRedirectTournamentPaid();
            }
            else return "https://portal.example/info/"+slug;
        }
        // Same "info" rule as the GMS branch, applied to the Huawei base URL. That object is
        // fetched anew for the check and again for the return.
        if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            if (RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getRedirectTournamentPaid().contains("info"))
                return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getRedirectTournamentPaid() + slug;
            else return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getRedirectTournamentPaid();
        }
        // Reached only when neither GMS nor Huawei is available; the slug is always appended to
        // this default.
        return "https://portal.example/info/" + slug;
    }

    /**
     * Method to determine time to check status transaction
     *
     * @return int
     */
    public static int timerCheckStatusTransaction() {
        // Fixed value; no remote config is consulted.
        return 300000;
    }

    /**
     * Method to determine countdown time for register and login otp resend
     *
     * @return int
     */
    public static int timerRegisterLoginResendOTP() {
        // 5 * 60000 is 300000, the same value timerCheckStatusTransaction() returns.
        return 5 * 60000;
    }

    /**
     * Method to determine countdown time resend otp
     *
     * @return int
     */
    public static int timerResendOTP() {
        return 60000;
    }

    /**
     * Method to determine default dial code on register
     *
     * @return String
     */
    public static String defaultDialCode() {
        // Pattern shared by the link getters below: when GMS is available, a null firebaseBaseUrl
        // or an empty field falls through to the default, never to Huawei. The Huawei branch runs
        // only when GMS is unavailable and returns its value without an emptiness check.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getDefaultDialCode())) {
                return firebaseBaseUrl.getDefaultDialCode();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            // An empty or null Huawei value is returned as is; the "+62" default applies only on
            // the GMS fallback or when neither service is available.
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getDefaultDialCode();
        }
        return "+62";
    }

    /**
     * Method to determine shared promotion
     *
     * @return String
     */
    public static String linkSharePromotion() {
        // Same three-step lookup as defaultDialCode(); the default below is returned when GMS is
        // available but the remote value is missing or empty, or when neither service is
        // available.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getSharePromotion())) {
                return firebaseBaseUrl.getSharePromotion();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getSharePromotion();
        }
        return "https://link.portal.example/top-up/promo/";
    }

    /**
     * Method to determine shared telco package
     *
     * @return String
     */
    public static String linkShareTelcoPackage() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareTelcoPackage())) {
                return firebaseBaseUrl.getShareTelcoPackage();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareTelcoPackage();
        }
        return "https://link.portal.example/top-up/telco-item/";
    }

    /**
     * Method to determine shared other item
     *
     * @return String
     */
    public static String linkShareOtherItem() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareOtherItem())) {
                return firebaseBaseUrl.getShareOtherItem();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareOtherItem();
        }
        return "https://link.portal.example/top-up/other-item/";
    }

    /**
     * Method to determine shared redeem
     *
     * @return String
     */
    public static String linkShareRedeem() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareRedeem())) {
                return firebaseBaseUrl.getShareRedeem();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareRedeem();
        }
        // The built-in default has no trailing separator, unlike most other share defaults here,
        // so callers should not assume one when appending.
        return "https://link.portal.example/top-up";
    }

    /**
     * Method to determine shared voucher
     *
     * @return String
     */
    public static String linkShareVoucher() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareVoucher())) {
                return firebaseBaseUrl.getShareVoucher();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareVoucher();
        }
        return "https://link.portal.example/top-up/item/";
    }

    /**
     * Method to determine shared discover author
     *
     * @return String
     */
    public static String linkShareInfluencer() {
        // The remote field read is the discover-author share link, for both Firebase and Huawei.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
        	if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareDiscoverAuthor())) {
        		return firebaseBaseUrl.getShareDiscoverAuthor();
        	}
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareDiscoverAuthor();
        }
        return "https://link.portal.example/discover/author/";
    }

    /**
     * Method to determine shared merchandise
     *
     * @return String
     */
    public static String linkShareMerchandise() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareMerchandise())) {
                return firebaseBaseUrl.getShareMerchandise();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareMerchandise();
        }
        return "https://link.portal.example/store/merchandise/";
    }

    /**
     * Method to determine shared tournament
     *
     * @return String
     */
    public static String linkShareTournament() {
        // The default below differs from linkTournamentDetail()'s default only by host, so the two
        // can diverge when remote values are absent.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareTournament())) {
                return firebaseBaseUrl.getShareTournament();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareTournament();
        }
        return "https://link.portal.example/info/";
    }

    /**
     * Method to determine tournament bracket
     *
     * @return String
     */
    public static String linkTournamentBracket() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getTournamentBracket())) {
                return firebaseBaseUrl.getTournamentBracket();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getTournamentBracket();
        }
        return "https://portal.example/bracket/mobile-view/";
    }

    /**
     * Method to determine tournament detail
     *
     * @return String
     */
    public static String linkTournamentDetail() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getTournamentDetail())) {
                return firebaseBaseUrl.getTournamentDetail();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getTournamentDetail();
        }
        return "https://portal.example/info/";
    }

    /**
     * Method to determine redirect URL payment Gopay
     *
     * @return String
     */
    public static String linkPaymentGopay() {
        // Payment redirect base; the GMS path checks for an empty value, the Huawei path does not.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getRedirectPaymentGoPay())) {
                return firebaseBaseUrl.getRedirectPaymentGoPay();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getRedirectPaymentGoPay();
        }
        return "https://api.portal.example/api/transaction/";
    }

    /**
     * Method to determine redirect URL payment LinkAja
     *
     * @return String
     */
    public static String linkPaymentLinkAja() {
        // Same lookup order as linkPaymentGopay(); only the remote field and the default path
        // differ.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getRedirectPaymentLinkAja())) {
                return firebaseBaseUrl.getRedirectPaymentLinkAja();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getRedirectPaymentLinkAja();
        }
        return "https://api.portal.example/api/transaction/v1/top-up/transaction/pay-link-aja/";
    }

    /**
     * Method to determine download receipt redeem via email URL
     *
     * @return String
     */
    public static String linkDownloadReceiptRedeem() {
        // Always the same fixed link: no availability check and no remote lookup, so store type
        // has no effect.
        return "https://api.portal.example/api/notification/v1/download-email-redeem-loyalty/";
    }

    /**
     * Method to determine download receipt transaction URL
     *
     * @return String
     */
    public static String linkDownloadReceiptTransaction() {
        // Remote override of the receipt download link with the usual fallback rules.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getDownloadReceiptTransaction())) {
                return firebaseBaseUrl.getDownloadReceiptTransaction();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getDownloadReceiptTransaction();
        }
        return "https://api.portal.example/api/transaction/history/v1/transaction-history/download-receipt/";
    }

    /**
     * Method to determine link for opening open browser telco
     *
     * @return String
     */
    public static String linkOpenBrowserTelco() {
        // linkOpenBrowserTelco(), linkOpenBrowserVoucher(), linkOpenBrowserPromotion() and
        // linkOpenBrowserEntertainment() share this shape; each reads its own remote field and has
        // its own default.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkOpenBrowserTelco())) {
                return firebaseBaseUrl.getLinkOpenBrowserTelco();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkOpenBrowserTelco();
        }
        return "https://www.portal.example/top-up/telco-item/";
    }

    /**
     * Method to determine link for opening open browser voucher
     *
     * @return String
     */
    public static String linkOpenBrowserVoucher() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkOpenBrowserVoucher())) {
                return firebaseBaseUrl.getLinkOpenBrowserVoucher();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkOpenBrowserVoucher();
        }
        return "https://www.portal.example/top-up/item/";
    }

    /**
     * Method to determine link for opening open browser promotion
     *
     * @return String
     */
    public static String linkOpenBrowserPromotion() {
        // The remote field read is the promotion-code link.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkOpenBrowserPromotionCode())) {
                return firebaseBaseUrl.getLinkOpenBrowserPromotionCode();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkOpenBrowserPromotionCode();
        }
        return "https://www.portal.example/top-up/promotion/";
    }

    /**
     * Method to determine link for opening open browser entertainment
     *
     * @return String
     */
    public static String linkOpenBrowserEntertainment() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkOpenBrowserEntertainment())) {
                return firebaseBaseUrl.getLinkOpenBrowserEntertainment();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkOpenBrowserEntertainment();
        }
        return "https://www.portal.example/top-up/other-item/";
    }

    /**
     * Method to determine link for booster privacy
     *
     * @return String
     */
    public static String linkBoosterPrivacy() {
        // linkBoosterPrivacy() and linkBoosterTerms() have the same default literal, so without
        // remote values both return the same link.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkBoosterPrivacy())) {
                return firebaseBaseUrl.getLinkBoosterPrivacy();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkBoosterPrivacy();
        }
        return "https://portal.example/booster";
    }

    /**
     * Method to determine link for booster terms
     *
     * @return String
     */
    public static String linkBoosterTerms() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getLinkBoosterTerms())) {
                return firebaseBaseUrl.getLinkBoosterTerms();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getLinkBoosterTerms();
        }
        return "https://portal.example/booster";
    }

    /**
     * Method to determine shared discover article
     *
     * @return String
     */
    public static String linkShareDiscoverArticle() {
        // Discover article and video share links follow the same lookup order as the other share
        // links.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareDiscoverArticle())) {
                return firebaseBaseUrl.getShareDiscoverArticle();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareDiscoverArticle();
        }
        return "https://link.portal.example/discover/article/";
    }

    /**
     * Method to determine shared discover video
     *
     * @return String
     */
    public static String linkShareDiscoverVideo() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShareDiscoverVideo())) {
                return firebaseBaseUrl.getShareDiscoverVideo();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShareDiscoverVideo();
        }
        return "https://link.portal.example/discover/video/";
    }

    /**
     * Method to determine URL playstore
     *
     * @return String
     */
    public static String playStoreUrl() {

        // Store checks run in order: the vendor types, then Huawei, then GMS, then the default.
        // The first branch that returns ends the search. These vendor branches read
        // firebaseBaseUrl without checking isGmsAvailable(), and if their remote value is null or
        // empty they fall through to the checks below.
        if (storeName().equals(AppStoreType.VIVO.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getVivoStoreUrl())) {
                return firebaseBaseUrl.getVivoStoreUrl();
            }
        }

        if (storeName().equals(AppStoreType.OPPO.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getOppoStoreUrl())) {
                return firebaseBaseUrl.getOppoStoreUrl();
            }
        }

        if (storeName().equals(AppStoreType.XIAOMI.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getXiaomiStoreUrl())) {
                return firebaseBaseUrl.getXiaomiStoreUrl();
            }
        }

        // Unlike the three store checks above, this branch always returns: the remote value if
        // non-empty, otherwise a link built from the running package name.
        if (storeName().equals(AppStoreType.SAMSUNG.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getSamsungStoreUrl())) {
                return firebaseBaseUrl.getSamsungStoreUrl();
            } else {
                return "https://apps.samsung.com/appquery/appDetail.as?appId=" +
                        contextDataSource.getContext().getPackageName();
            }
        }

        // Selected by store type alone, with no isHuaweiAvailable() check; the Huawei value is
        // returned without an emptiness check.
        if(storeName().equals(AppStoreType.HUAWEI.getStoreType())) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getPlayStoreUrl();
        }

        // Reached only when no store-type branch returned.
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getPlayStoreUrl())) {
                return firebaseBaseUrl.getPlayStoreUrl();
            }
        }
        // Built from contextDataSource.getContext().getPackageName(), so a context must be
        // available when this runs.
        return "https://play.google.com/store/apps/details?id=" + contextDataSource.getContext().getPackageName();
    }

    /**
     * Method to determine a path URL playstore
     *
     * @return String
     */
    public static String playStoreLivePath() {

        // Mirrors playStoreUrl() branch for branch but returns the in-app store path instead of
        // the web link.
        if (storeName().equals(AppStoreType.VIVO.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getVivoStoreLivePath())) {
                return firebaseBaseUrl.getVivoStoreLivePath();
            }
        }

        if (storeName().equals(AppStoreType.OPPO.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getOppoStoreLivePath())) {
                return firebaseBaseUrl.getOppoStoreLivePath();
            }
        }

        if (storeName().equals(AppStoreType.XIAOMI.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getXiaomitoreLivePath())) {
                return firebaseBaseUrl.getXiaomitoreLivePath();
            }
        }

        // Always returns: the remote path if non-empty, otherwise a store scheme path built from
        // the package name.
        if (storeName().equals(AppStoreType.SAMSUNG.getStoreType())) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getSamsungStoreLivePath())) {
                return firebaseBaseUrl.getSamsungStoreLivePath();
            } else {
                return "samsungapps://ProductDetail/" +
                        contextDataSource.getContext().getPackageName();
            }
        }

        // Store-type match alone selects the Huawei value, as in playStoreUrl().
        if(storeName().equals(AppStoreType.HUAWEI.getStoreType())) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getPlayStoreLivePath();
        }

        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getPlayStoreLivePath())) {
                return firebaseBaseUrl.getPlayStoreLivePath();
            }
        }
        // Final default, built from the running package name.
        return "market://details?id=" + contextDataSource.getContext().getPackageName();
    }

    /**
     * Banner image link, with the same GMS, Huawei and default order as the link getters.
     */
    public static String profileImageBanner() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getProfileImageBanner())) {
                return firebaseBaseUrl.getProfileImageBanner();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getProfileImageBanner();
        }
        return "https://portal.example/assets/images/dummy/banner-profile-min.jpg";
    }

    /**
     * Only a non-null firebaseConfigurable is required; whatever int it holds, including 0, is
     * returned instead of the default.
     */
    public static int getPeldavikPostImageSizeLimit() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(firebaseConfigurable != null) {
                return firebaseConfigurable.getPeldavikPostImageSizeLimit();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getPeldavikPostImageSizeLimit();
        }
        // Used only when neither service is available; this class does not state its unit.
        return 5;
    }

    public static int getPeldavikPostVideoSizeLimit() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            // As in getPeldavikPostImageSizeLimit(), only null is checked, not the value.
            if(firebaseConfigurable != null) {
                return firebaseConfigurable.getPeldavikPostVideoSizeLimit();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getPeldavikPostVideoSizeLimit();
        }
        return 10;
    }

    /**
     * Returns null, not an empty string, when GMS is available but the cached value is empty, and
     * when neither service is available. Callers must handle null.
     */
    public static String translationId() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(StringUtils.isNotEmpty(firebaseTranslationId)) {
                return firebaseTranslationId;
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiTranslationId(huaweiDataSource);
        }
        return null;
    }

    /**
     * Same null-returning rules as translationId(), using the English cache.
     */
    public static String translationEn() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if(StringUtils.isNotEmpty(firebaseTranslationEn)) {
                return firebaseTranslationEn;
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiTranslationEn(huaweiDataSource);
        }
        return null;
    }

    /**
     * Returned as a String. Callers that need a number must parse it, including the "10" default.
     */
    public static String homeProductCount() {
        if (StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseConfigurable != null && StringUtils.isNotEmpty(firebaseConfigurable.getHomeProductCount())) {
                return firebaseConfigurable.getHomeProductCount();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getHomeProductCount();
        }
        return "10";
    }

    /**
     * A non-empty remote value overrides the default; the Huawei value is returned unchecked.
     */
    public static String shellFireCodeDTU() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseBaseUrl != null && StringUtils.isNotEmpty(firebaseBaseUrl.getShellFireId())) {
                return firebaseBaseUrl.getShellFireId();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiBaseUrl(huaweiDataSource).getShellFireId();
        }
        return "22";
    }

    /**
     * With GMS, a non-null Configurable is enough and its value is returned as is; true is the
     * result only on the final fallback.
     */
    public static boolean isShowTelcoDropdownDescription() {
        if(StoreAvailability.INSTANCE.isGmsAvailable()) {
            if (firebaseConfigurable != null) {

                return firebaseConfigurable.getShowTelcoDropdownDescription();
            }
        } else if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getShowTelcoDropdownDescription();
        }
        return true;
    }

    /**
     * No GMS check here: on a Huawei device the remote value is returned, otherwise the fixed
     * search path. The Huawei getter used is the one named for the package name.
     */
    public static String linkAjaMarketPath() {
        if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getLinkAjaPackageName();
        }
        return "appmarket://search?q=LinkAja";
    }

    /**
     * Same two-way choice as linkAjaMarketPath(), reading the Huawei Gojek package name field.
     */
    public static String gojekPackageName() {
        if(StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            return RemoteConfigLoader.getHuaweiConfigurable(huaweiDataSource).getGojekPackageName();
        }
        return "appmarket://search?q=Gojek";
    }

    /**
     * Fixed value, independent of store availability.
     */
    public static String shopeeAppMarketPath() {
        return "appmarket://search?q=Shopee";
    }

    /**
     * Delegates to the native newRelicTokenDebug().
     */
    public static String tokenNewRelic() {
        return newRelicTokenDebug();
    }
}
