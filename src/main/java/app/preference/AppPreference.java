/*
 * Stores app configuration and session state as key-value pairs and rebuilds typed objects from
 * them. Remote config objects (Configurable, Configuration, AppConfigMaintenanceResponse) are
 * flattened by the save methods into one key per flag. The matching load methods read those keys
 * back into fresh objects, so each save/load pair must use identical key strings, with the default
 * beside each read applying until a save has happened. Plain getters and setters go through
 * putData, getStringData, getBooleanData, getIntegerData, getLongValue and removeData inherited
 * from BasePreference. The UI language alone is read from the context's default preferences file
 * through the preferences field.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import id.co.obrolia.base.BasePreference;
import id.co.obrolia.constants.AppStoreType;
import id.co.obrolia.data.model.maintenance.AppConfigMaintenanceDTO;
import id.co.obrolia.data.model.maintenance.AppConfigMaintenanceResponse;
import id.co.obrolia.data.remote.response.firebase.VersionConfigurable;
import id.co.obrolia.data.remote.response.firebase.configurable.Configurable;
import id.co.obrolia.data.remote.response.firebase.configurable.ConfigurablePurchase;
import id.co.obrolia.data.remote.response.firebase.configurable.Payment;
import id.co.obrolia.data.remote.response.firebase.configurable.Purchase;
import id.co.obrolia.data.remote.response.firebase.configurable.TopUpTab;
import id.co.obrolia.model.content_v3.ContentData;
import id.co.obrolia.model.content_v3.version.Configuration;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Scoped as a singleton, so every injected caller in the component shares one instance, and
 * through it the same backing preference files.
 */
@Singleton
public class AppPreference extends BasePreference {

  /**
   * Kept so getSharedPreference can open the named session file on each call instead of caching
   * the handle.
   */
  private Context context;
  /**
   * The context's default preferences file, a different file from the one getSharedPreference
   * opens; only getLanguage and getLanguageCode read from it, and nothing in this class writes to
   * it.
   */
  private SharedPreferences preferences;

  @Inject
  public AppPreference(Context context) {
    this.context = context;
    // Resolved once at construction; later reads of the language go straight to this handle.
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Opens the private file named by the literal on every call. Context.getSharedPreferences
   * returns the same instance for the same name within a process, so repeated calls see the same
   * data and cost little. MODE_PRIVATE keeps the file readable only by this app.
   */
  @Override public SharedPreferences getSharedPreference() {
    return context.getSharedPreferences("id.co.obrolia.session", Context.MODE_PRIVATE);
  }

  /**
   * Writes the thirteen payment-method flags of the game voucher category, one key per flag under
   * the payment_game_voucher prefix. loadGameVoucherPayment reads the same thirteen keys back, so
   * a flag added or renamed here has to be changed there as well, or it is lost on reload.
   */
  private void saveGameVoucherPayment(Payment payment){
    putData("id.co.obrolia.payment_game_voucher_gopay", payment.getGopay());
    putData("id.co.obrolia.payment_game_voucher_qris", payment.getQris());
    putData("id.co.obrolia.payment_game_voucher_indosat", payment.getIndosat());
    putData("id.co.obrolia.payment_game_voucher_linkaja", payment.getLinkAja());
    putData("id.co.obrolia.payment_game_voucher_linkaja_elisa", payment.getLinkAjaElisa());
    putData("id.co.obrolia.payment_game_voucher_ovo", payment.getOvo());
    putData("id.co.obrolia.payment_game_voucher_shopeepay", payment.getShopeePay());
    putData("id.co.obrolia.payment_game_voucher_smartfren", payment.getSmartfren());
    putData("id.co.obrolia.payment_game_voucher_telkomsel", payment.getTelkomsel());
    putData("id.co.obrolia.payment_game_voucher_telkomsel_pin", payment.getTelkomselPin());
    putData("id.co.obrolia.payment_game_voucher_tri", payment.getTri());
    putData("id.co.obrolia.payment_game_voucher_xl", payment.getXl());
    putData("id.co.obrolia.payment_game_voucher_byu_otp", payment.getByU());
  }

  /**
   * Same thirteen flags as saveGameVoucherPayment, stored under the payment_others prefix and read
   * back by loadOthersPayment.
   */
  private void saveOthersPayment(Payment payment){
    putData("id.co.obrolia.payment_others_gopay", payment.getGopay());
    putData("id.co.obrolia.payment_others_qris", payment.getQris());
    putData("id.co.obrolia.payment_others_indosat", payment.getIndosat());
    putData("id.co.obrolia.payment_others_linkaja", payment.getLinkAja());
    putData("id.co.obrolia.payment_others_linkaja_elisa", payment.getLinkAjaElisa());
    putData("id.co.obrolia.payment_others_ovo", payment.getOvo());
    putData("id.co.obrolia.payment_others_shopeepay", payment.getShopeePay());
    putData("id.co.obrolia.payment_others_smartfren", payment.getSmartfren());
    putData("id.co.obrolia.payment_others_telkomsel", payment.getTelkomsel());
    putData("id.co.obrolia.payment_others_telkomsel_pin", payment.getTelkomselPin());
    putData("id.co.obrolia.payment_others_tri", payment.getTri());
    putData("id.co.obrolia.payment_others_xl", payment.getXl());
    putData("id.co.obrolia.payment_others_byu_otp", payment.getByU());
  }

  /**
   * Writes fourteen flags: the thirteen the other categories store, plus the value of
   * getTelkomselOnly, which only this category keeps. The key used for getTelkomsel here is the
   * exact string that loadTelcoPayment reads, so any edit to it has to be made in both methods, or
   * values already on the device stop being read.
   */
  private void saveTelcoPayment(Payment payment){
    putData("id.co.obrolia.payment_telco_gopay", payment.getGopay());
    putData("id.co.obrolia.payment_telco_qris", payment.getQris());
    putData("id.co.obrolia.payment_telco_indosat", payment.getIndosat());
    putData("id.co.obrolia.payment_telco_linkaja", payment.getLinkAja());
    putData("id.co.obrolia.payment_telco_linkaja_elisa", payment.getLinkAjaElisa());
    putData("id.co.obrolia.payment_telco_ovo", payment.getOvo());
    putData("id.co.obrolia.payment_telco_shopeepay", payment.getShopeePay());
    putData("id.co.obrolia.payment_telco_smartfren", payment.getSmartfren());
    putData("id.co.obrolia.payment_telco_elkomsel", payment.getTelkomsel());
    putData("id.co.obrolia.payment_telco_telkomsel_pin", payment.getTelkomselPin());
    putData("id.co.obrolia.payment_telco_tri", payment.getTri());
    putData("id.co.obrolia.payment_telco_xl", payment.getXl());
    putData("id.co.obrolia.payment_telco_telkomsel_only", payment.getTelkomselOnly());
    putData("id.co.obrolia.payment_telco_byu_otp", payment.getByU());
  }

  /**
   * Called from saveConfigurable. It stores the two top-level purchase values first, then hands
   * each category's Payment to its own save method, in the order game voucher, telco, others.
   */
  private void savePurchase(ConfigurablePurchase purchase){
    putData("id.co.obrolia.show_telkomsel_payment_option", purchase.getShowTelkomselPaymentOption());
    putData("id.co.obrolia.show_rating_counter", purchase.getShowRatingCounter());
    // Each getGameVoucher, getTelco and getOthers result is dereferenced without a null check. If
    // a section is missing, a NullPointerException ends the method, and the keys written before
    // that point stay stored, leaving a partial update.
    saveGameVoucherPayment(purchase.getGameVoucher().getPayment());
    saveTelcoPayment(purchase.getTelco().getPayment());
    saveOthersPayment(purchase.getOthers().getPayment());

    if(getIntegerData("id.co.obrolia.show_rating_counter", 0) != purchase.getShowRatingCounter()) {
      putData("id.co.obrolia.show_rating_counter_current", 0);
    }
  }

  /**
   * Rebuilds the game voucher Payment from the keys saveGameVoucherPayment writes. Before any
   * save, five of the thirteen flags default to true and the other eight to false. So on a fresh
   * install this category already offers five methods, while the other two categories offer none.
   */
  public Payment loadGameVoucherPayment(){
    Payment payment = new Payment();
    payment.setGopay(getBooleanData("id.co.obrolia.payment_game_voucher_gopay", false));
    payment.setQris(getBooleanData("id.co.obrolia.payment_game_voucher_qris", false));
    payment.setIndosat(getBooleanData("id.co.obrolia.payment_game_voucher_indosat", true));
    payment.setLinkAja(getBooleanData("id.co.obrolia.payment_game_voucher_linkaja", false));
    payment.setLinkAjaElisa(getBooleanData("id.co.obrolia.payment_game_voucher_linkaja_elisa", false));
    payment.setOvo(getBooleanData("id.co.obrolia.payment_game_voucher_ovo", false) );
    payment.setShopeePay(getBooleanData("id.co.obrolia.payment_game_voucher_shopeepay", false));
    payment.setSmartfren(getBooleanData("id.co.obrolia.payment_game_voucher_smartfren", true));
    payment.setTelkomsel(getBooleanData("id.co.obrolia.payment_game_voucher_telkomsel", true));
    payment.setTelkomselPin(getBooleanData("id.co.obrolia.payment_game_voucher_telkomsel_pin", false));
    payment.setTri(getBooleanData("id.co.obrolia.payment_game_voucher_tri", true));
    payment.setXl(getBooleanData("id.co.obrolia.payment_game_voucher_xl", true));
    payment.setByU(getBooleanData("id.co.obrolia.payment_game_voucher_byu_otp", false));
    return payment;
  }

  /**
   * Reads the thirteen others-category keys. Every default is false, so until saveOthersPayment
   * has run, the returned Payment enables no method.
   */
  public Payment loadOthersPayment(){
    Payment payment = new Payment();
    payment.setGopay(getBooleanData("id.co.obrolia.payment_others_gopay", false));
    payment.setQris(getBooleanData("id.co.obrolia.payment_others_qris", false));
    payment.setIndosat(getBooleanData("id.co.obrolia.payment_others_indosat", false));
    payment.setLinkAja(getBooleanData("id.co.obrolia.payment_others_linkaja", false));
    payment.setLinkAjaElisa(getBooleanData("id.co.obrolia.payment_others_linkaja_elisa", false));
    payment.setOvo(getBooleanData("id.co.obrolia.payment_others_ovo", false) );
    payment.setShopeePay(getBooleanData("id.co.obrolia.payment_others_shopeepay", false));
    payment.setSmartfren(getBooleanData("id.co.obrolia.payment_others_smartfren", false));
    payment.setTelkomsel(getBooleanData("id.co.obrolia.payment_others_telkomsel", false));
    payment.setTelkomselPin(getBooleanData("id.co.obrolia.payment_others_telkomsel_pin", false));
    payment.setTri(getBooleanData("id.co.obrolia.payment_others_tri", false));
    payment.setXl(getBooleanData("id.co.obrolia.payment_others_xl", false));
    payment.setByU(getBooleanData("id.co.obrolia.payment_others_byu_otp", false));
    return payment;
  }

  /**
   * Reads the fourteen telco keys, including the flag passed to setTelkomselOnly. Every default is
   * false, so the result enables nothing until saveTelcoPayment has stored values.
   */
  public Payment loadTelcoPayment(){
    Payment payment = new Payment();
    payment.setGopay(getBooleanData("id.co.obrolia.payment_telco_gopay", false));
    payment.setQris(getBooleanData("id.co.obrolia.payment_telco_qris", false));
    payment.setIndosat(getBooleanData("id.co.obrolia.payment_telco_indosat", false));
    payment.setLinkAja(getBooleanData("id.co.obrolia.payment_telco_linkaja", false));
    payment.setLinkAjaElisa(getBooleanData("id.co.obrolia.payment_telco_linkaja_elisa", false));
    payment.setOvo(getBooleanData("id.co.obrolia.payment_telco_ovo", false));
    payment.setShopeePay(getBooleanData("id.co.obrolia.payment_telco_shopeepay", false));
    payment.setSmartfren(getBooleanData("id.co.obrolia.payment_telco_smartfren", false));
    payment.setTelkomsel(getBooleanData("id.co.obrolia.payment_telco_elkomsel", false));
    payment.setTelkomselPin(getBooleanData("id.co.obrolia.payment_telco_telkomsel_pin", false));
    payment.setTri(getBooleanData("id.co.obrolia.payment_telco_tri", false));
    payment.setXl(getBooleanData("id.co.obrolia.payment_telco_xl", false));
    payment.setTelkomselOnly(getBooleanData("id.co.obrolia.payment_telco_telkomsel_only", false));
    payment.setByU(getBooleanData("id.co.obrolia.payment_telco_byu_otp", false));
    return payment;
  }

  /**
   * Mirrors savePurchase. It builds one Purchase per category through the three load helpers, then
   * adds the two top-level values. The rating counter threshold defaults to 0 when it was never
   * saved.
   */
  public ConfigurablePurchase loadConfigurablePurchase(){
    ConfigurablePurchase purchase = new ConfigurablePurchase();
    purchase.setGameVoucher(loadGameVoucherPurchase());
    purchase.setTelco(loadTelcoPurchase());
    purchase.setOthers(loadOthersPurchase());
    purchase.setShowTelkomselPaymentOption(getBooleanData("id.co.obrolia.show_telkomsel_payment_option", false));
    purchase.setShowRatingCounter(getIntegerData("id.co.obrolia.show_rating_counter", 0));
    return purchase;
  }

  /**
   * Only the payment part is filled in. Any other Purchase field keeps whatever a new Purchase
   * holds.
   */
  public Purchase loadGameVoucherPurchase(){
    Purchase purchase = new Purchase();
    purchase.setPayment(loadGameVoucherPayment());
    return purchase;
  }

  /**
   * Counterpart of loadGameVoucherPurchase for the others category.
   */
  public Purchase loadOthersPurchase(){
    Purchase purchase = new Purchase();
    purchase.setPayment(loadOthersPayment());
    return purchase;
  }

  /**
   * Counterpart of loadGameVoucherPurchase for the telco category.
   */
  public Purchase loadTelcoPurchase(){
    Purchase purchase = new Purchase();
    purchase.setPayment(loadTelcoPayment());
    return purchase;
  }

  /**
   * Builds the feature switches from keys written by saveVersionConfiguration. Both branches read
   * the same keys but with different defaults, so the branch taken matters only for keys that have
   * never been stored; once a key is written, its stored value wins in either branch.
   */
  public VersionConfigurable loadVersionConfigurable() {
    VersionConfigurable versionConfiguration = new VersionConfigurable();
    // The branch is chosen by comparing AppStoreType.GOOGLE's store type with the literal. Example
    // for an unsaved can_purchase_game_voucher key: the first branch yields false and the else
    // branch yields true, while can_purchase_telco yields true in both.
    if ("googleAppStore".equals(AppStoreType.GOOGLE.getStoreType())) {
      versionConfiguration.setCanPurchasePaidTicket(
          getBooleanData("id.co.obrolia.can_purchase_paid_ticket", false));
      versionConfiguration.setCanPurchasePaidTournament(
          getBooleanData("id.co.obrolia.can_purchase_paid_tournament", false));
      versionConfiguration.setCanRedeemVoucher(
          getBooleanData("id.co.obrolia.can_redeem_voucher", false));
      // The top-up feature switch is read from the can_purchase key, the one
      // saveVersionConfiguration fills from getOpenFeatureTopUp.
      versionConfiguration.setOpenFeatureTopUp(
          getBooleanData("id.co.obrolia.can_purchase", true));
      versionConfiguration.setOpenFeatureEsport(
          getBooleanData("id.co.obrolia.open_navigation_esport", true));
      versionConfiguration.setCanPurchaseGameVoucher(
          getBooleanData("id.co.obrolia.can_purchase_game_voucher", false));
      versionConfiguration.setCanPurchaseTelco(
          getBooleanData("id.co.obrolia.can_purchase_telco", true));
      versionConfiguration.setCanPurchaseOthers(
          getBooleanData("id.co.obrolia.can_purchase_others", false));
      versionConfiguration.setCanGiftDGVoucher(
          getBooleanData("id.co.obrolia.can_gift_dg_voucher", false));
      versionConfiguration.setEnableTournamentMoreInfoButton(
          getBooleanData("id.co.obrolia.enable_tournament_more_info_button", true));
    } else {
      versionConfiguration.setCanPurchasePaidTicket(
          getBooleanData("id.co.obrolia.can_purchase_paid_ticket", true));
      versionConfiguration.setCanPurchasePaidTournament(
          getBooleanData("id.co.obrolia.can_purchase_paid_tournament", true));
      versionConfiguration.setCanRedeemVoucher(
          getBooleanData("id.co.obrolia.can_redeem_voucher", true));
      versionConfiguration.setOpenFeatureTopUp(
          getBooleanData("id.co.obrolia.can_purchase", true));
      versionConfiguration.setOpenFeatureEsport(
          getBooleanData("id.co.obrolia.open_navigation_esport", true));
      versionConfiguration.setCanPurchaseGameVoucher(
          getBooleanData("id.co.obrolia.can_purchase_game_voucher", true));
      versionConfiguration.setCanPurchaseTelco(
          getBooleanData("id.co.obrolia.can_purchase_telco", true));
      versionConfiguration.setCanPurchaseOthers(
          getBooleanData("id.co.obrolia.can_purchase_others", true));
      versionConfiguration.setCanGiftDGVoucher(
          getBooleanData("id.co.obrolia.can_gift_dg_voucher", true));
      // This default is the reverse of the first branch: false here, true there.
      versionConfiguration.setEnableTournamentMoreInfoButton(
          getBooleanData("id.co.obrolia.enable_tournament_more_info_button", false));
    }
    // Read outside the branch, so its default is false whichever branch ran.
    versionConfiguration.setCanClickLinkInContent(getBooleanData("id.co.obrolia.can_click_link_in_content", false));
    // Tab visibility comes from loadTopUpTab, which applies the same store-type comparison and
    // picks its own defaults.
    versionConfiguration.setTopUpTabs(loadTopUpTab());
    return versionConfiguration;
  }

  /**
   * Picks the stored message by getLanguageCode, which only returns "id" or "en". A stored
   * language of "in" selects the _id key, and any other value selects the _en key. The result is
   * an empty string when saveMaintenance never stored a message for that language.
   */
  public String getMaintenanceMessage() {

    if (getLanguageCode().equals("en")) {
      return getStringData("id.co.obrolia.maintenance_message_en", "");
    } else if (getLanguageCode().equals("id")) {
      return getStringData("id.co.obrolia.maintenance_message_id", "");
    }
    return "";
  }

  /**
   * Writes twenty-eight keys in one pass: twenty-four flags and four message strings.
   * loadMaintenance reads the same keys back, and the single-flag isMaintenance getters and
   * getMaintenanceMessage read from them too, so one call refreshes all of those readers at once.
   */
  public void saveMaintenance(AppConfigMaintenanceResponse maintenanceConfig){
    putData("id.co.obrolia.maintenance_all", maintenanceConfig.getUnderMaintenance());
    putData("id.co.obrolia.maintenance_dg_rings", maintenanceConfig.getMaintenanceDGRings());
    putData("id.co.obrolia.maintenance_discover", maintenanceConfig.getMaintenanceDiscover());
    putData("id.co.obrolia.maintenance_esports", maintenanceConfig.getMaintenanceEsport());
    putData("id.co.obrolia.maintenance_inbox", maintenanceConfig.getMaintenanceInbox());
    putData("id.co.obrolia.maintenance_login", maintenanceConfig.getMaintenanceLogin());
    putData("id.co.obrolia.maintenance_referral", maintenanceConfig.getMaintenanceReferral());
    putData("id.co.obrolia.maintenance_register", maintenanceConfig.getMaintenanceRegister());
    putData("id.co.obrolia.maintenance_reseller", maintenanceConfig.getMaintenanceReseller());
    putData("id.co.obrolia.maintenance_setting_email", maintenanceConfig.getMaintenanceSettingEmail());
    putData("id.co.obrolia.maintenance_setting_phone_number", maintenanceConfig.getMaintenanceSettingPhoneNumber());
    putData("id.co.obrolia.maintenance_social_facebook", maintenanceConfig.getMaintenanceSettingSocialFacebook());
    putData("id.co.obrolia.maintenance_social_google", maintenanceConfig.getMaintenanceSettingSocialGoogle());
    putData("id.co.obrolia.maintenance_social_twitter", maintenanceConfig.getMaintenanceSettingSocialTwitter());
    putData("id.co.obrolia.maintenance_login_social_facebook", maintenanceConfig.getMaintenanceLoginSocialFacebook());
    putData("id.co.obrolia.maintenance_login_social_twitter", maintenanceConfig.getMaintenanceLoginSocialTwitter());
    putData("id.co.obrolia.maintenance_login_social_google", maintenanceConfig.getMaintenanceLoginSocialGoogle());
    putData("id.co.obrolia.maintenance_tournament_buy_ticket", maintenanceConfig.getMaintenanceTournamentBuyTicket());
    putData("id.co.obrolia.maintenance_tournament_create", maintenanceConfig.getMaintenanceTournamentCreate());
    putData("id.co.obrolia.maintenance_tournament_get_ticket", maintenanceConfig.getMaintenanceTournamentGetTicket());
    // The value from getMaintenanceRalmeTo is stored under the tournament_join key.
    // isMaintenanceTournamentJoin reads it from there, and loadMaintenance passes it back through
    // setMaintenanceRalmeTo.
    putData("id.co.obrolia.maintenance_tournament_join", maintenanceConfig.getMaintenanceRalmeTo());
    putData("id.co.obrolia.maintenance_tournament_redeem_ticket", maintenanceConfig.getMaintenanceTournamentRedeemTicket());
    putData("id.co.obrolia.maintenance_transaction", maintenanceConfig.getMaintenanceTransaction());
    // This key has no maintenance_ prefix. Its two message keys are written just below, next to
    // the general maintenance messages.
    putData("id.co.obrolia.booster_package_activation", maintenanceConfig.getMaintenanceBoosterPackageActivation());
    putData("id.co.obrolia.maintenance_message_en", maintenanceConfig.getUnderMaintenanceEn());
    putData("id.co.obrolia.maintenance_message_id", maintenanceConfig.getUnderMaintenanceId());
    putData("id.co.obrolia.booster_package_activation_message_en", maintenanceConfig.getMaintenanceBoosterPackageActivationMessageEn());
    putData("id.co.obrolia.booster_package_activation_message_id", maintenanceConfig.getMaintenanceBoosterPackageActivationMessageId());
  }

  /**
   * Stores the auth type and the direct-phone-login flag, then passes the purchase section to
   * savePurchase. The auth type key is also the one getAuthType reads.
   */
  public void saveConfigurable(Configurable configurable){
    putData("id.co.obrolia.auth_type", configurable.getUserConfig());
    putData("id.co.obrolia.show_direct_phone_login", configurable.getShowDirectPhoneLogin());
    savePurchase(configurable.getPurchase());
  }

  /**
   * Four tab switches. In the first branch, the game voucher and others tabs default to false and
   * the telco and merchandise tabs to true. In the else branch, all four default to true. As in
   * loadVersionConfigurable, stored values override these defaults in both branches.
   */
  public TopUpTab loadTopUpTab() {
    TopUpTab topUpTab = new TopUpTab();
    if ("googleAppStore".equals(AppStoreType.GOOGLE.getStoreType())) {
      topUpTab.setShowGameVoucher(getBooleanData("id.co.obrolia.show_tab_game_voucher", false));
      topUpTab.setShowTelco(getBooleanData("id.co.obrolia.show_tab_telco", true));
      topUpTab.setShowOthers(getBooleanData("id.co.obrolia.show_tab_others", false));
      topUpTab.setShowMerchandise(getBooleanData("id.co.obrolia.show_tab_merchandise", true));
    } else {
      topUpTab.setShowGameVoucher(getBooleanData("id.co.obrolia.show_tab_game_voucher", true));
      topUpTab.setShowTelco(getBooleanData("id.co.obrolia.show_tab_telco", true));
      topUpTab.setShowOthers(getBooleanData("id.co.obrolia.show_tab_others", true));
      topUpTab.setShowMerchandise(getBooleanData("id.co.obrolia.show_tab_merchandise", true));
    }
    return topUpTab;
  }

  /**
   * Writes the keys that loadVersionConfigurable and loadTopUpTab read back. The stored values
   * come from the content_v3 Configuration model rather than from VersionConfigurable, so the two
   * types are linked only through these key strings.
   */
  public void saveVersionConfiguration(Configuration versionConfiguration) {
    putData("id.co.obrolia.can_purchase_paid_ticket", versionConfiguration.getCanPurchasePaidTicket());
    putData("id.co.obrolia.can_purchase_paid_tournament", versionConfiguration.getCanPurchasePaidTournament());
    putData("id.co.obrolia.can_redeem_voucher", versionConfiguration.getCanRedeemVoucher());
    // getOpenFeatureTopUp is stored under can_purchase, the key loadVersionConfigurable reads into
    // setOpenFeatureTopUp.
    putData("id.co.obrolia.can_purchase", versionConfiguration.getOpenFeatureTopUp());
    putData("id.co.obrolia.open_navigation_esport", versionConfiguration.getOpenFeatureEsport());
    putData("id.co.obrolia.can_purchase_game_voucher", versionConfiguration.getCanPurchaseGameVoucher());
    putData("id.co.obrolia.can_purchase_telco", versionConfiguration.getCanPurchaseTelco());
    putData("id.co.obrolia.can_purchase_others", versionConfiguration.getCanPurchaseOthers());
    putData("id.co.obrolia.enable_tournament_more_info_button", versionConfiguration.getEnableTournamentMoreInfoButton());
    // getTopUpTabs is dereferenced for each tab key. If it returns null, a NullPointerException
    // stops the method after the nine preceding keys have been stored.
    putData("id.co.obrolia.show_tab_game_voucher", versionConfiguration.getTopUpTabs().getShowGameVoucher());
    putData("id.co.obrolia.show_tab_telco", versionConfiguration.getTopUpTabs().getShowTelco());
    putData("id.co.obrolia.show_tab_others", versionConfiguration.getTopUpTabs().getShowOthers());
    putData("id.co.obrolia.can_click_link_in_content",versionConfiguration.getCanClickLinkInContent());
    putData("id.co.obrolia.can_gift_dg_voucher", versionConfiguration.getCanGiftDGVoucher());
  }

  /**
   * Read, add one, write back. An absent key counts from 0, so the first call stores 1 and a
   * second stores 2. getRatingCounterCurrent reads the same key, and resetRatingCounter sets it
   * back to 0.
   */
  public void incrementRatingCounter(){
    putData("id.co.obrolia.show_rating_counter_current", getIntegerData("id.co.obrolia.show_rating_counter_current", 0) + 1);
  }

  /**
   * Removes the seven sign-in related keys, so their getters fall back to defaults. Afterwards
   * getUserId and getCiamId return "", getUserRole returns "member",
   * isUserGameFirstTimeFollowStatus returns true, and isFirebaseTokenSent returns false. Keys
   * outside this list, such as theme, device id, referral code and transaction filters, keep their
   * values.
   */
  public void clearSessionData() {
    removeData("id.co.obrolia.firebase_registration_token");
    removeData("id.co.obrolia.has_send_firebase_token_with_authorization");
    removeData("id.co.obrolia.first_time_login");
    removeData("id.co.obrolia.user_role");
    removeData("id.co.obrolia.user_id");
    removeData("id.co.obrolia.ciam_id");
    removeData("id.co.obrolia.user_game_first_time_follow_status");
  }

  /**
   * Removes the seven transaction filter keys set by the setTransactionFilter methods. Each
   * matching getter then returns "".
   */
  public void clearTransactionFilters() {
    removeData("id.co.obrolia.transaction_filter_voucher");
    removeData("id.co.obrolia.transaction_filter_voucher_id");
    removeData("id.co.obrolia.transaction_filter_status_value");
    removeData("id.co.obrolia.transaction_filter_status_id");
    removeData("id.co.obrolia.transaction_filter_period");
    removeData("id.co.obrolia.transaction_filter_start_date");
    removeData("id.co.obrolia.transaction_filter_end_date");
  }

  /**
   * Rebuilds maintenance state from the keys saveMaintenance writes. The object is created as
   * AppConfigMaintenanceResponse but returned as AppConfigMaintenanceDTO, so the response type has
   * to remain assignable to the DTO type. With nothing stored, every flag is false except the
   * booster package flag, which defaults to true, and all four messages are "".
   */
  public AppConfigMaintenanceDTO loadMaintenance() {
    AppConfigMaintenanceResponse maintenance = new AppConfigMaintenanceResponse();
    maintenance.setUnderMaintenance(getBooleanData("id.co.obrolia.maintenance_all", false));
    maintenance.setMaintenanceDGRings(getBooleanData("id.co.obrolia.maintenance_dg_rings", false));
    maintenance.setMaintenanceDiscover(getBooleanData("id.co.obrolia.maintenance_discover", false));
    maintenance.setMaintenanceEsport(getBooleanData("id.co.obrolia.maintenance_esports", false));
    maintenance.setMaintenanceInbox(getBooleanData("id.co.obrolia.maintenance_inbox", false));
    maintenance.setMaintenanceLogin(getBooleanData("id.co.obrolia.maintenance_login", false));
    maintenance.setMaintenanceReferral(getBooleanData("id.co.obrolia.maintenance_referral", false));
    maintenance.setMaintenanceRegister(getBooleanData("id.co.obrolia.maintenance_register", false));
    maintenance.setMaintenanceReseller(getBooleanData("id.co.obrolia.maintenance_reseller", false));
    maintenance.setMaintenanceSettingEmail(getBooleanData("id.co.obrolia.maintenance_setting_email", false));
    maintenance.setMaintenanceSettingPhoneNumber(getBooleanData("id.co.obrolia.maintenance_setting_phone_number", false));
    maintenance.setMaintenanceSettingSocialFacebook(getBooleanData("id.co.obrolia.maintenance_social_facebook", false));
    maintenance.setMaintenanceSettingSocialGoogle(getBooleanData("id.co.obrolia.maintenance_social_google", false));
    maintenance.setMaintenanceSettingSocialTwitter(getBooleanData("id.co.obrolia.maintenance_social_twitter", false));
    maintenance.setMaintenanceLoginSocialFacebook(getBooleanData("id.co.obrolia.maintenance_login_social_facebook", false));
    maintenance.setMaintenanceLoginSocialTwitter(getBooleanData("id.co.obrolia.maintenance_login_social_twitter", false));
    maintenance.setMaintenanceLoginSocialGoogle(getBooleanData("id.co.obrolia.maintenance_login_social_google", false));
    maintenance.setMaintenanceTournamentBuyTicket(getBooleanData("id.co.obrolia.maintenance_tournament_buy_ticket", false));
    maintenance.setMaintenanceTournamentCreate(getBooleanData("id.co.obrolia.maintenance_tournament_create", false));
    maintenance.setMaintenanceTournamentGetTicket(getBooleanData("id.co.obrolia.maintenance_tournament_get_ticket", false));
    maintenance.setMaintenanceRalmeTo(getBooleanData("id.co.obrolia.maintenance_tournament_join", false));
    maintenance.setMaintenanceTournamentRedeemTicket(getBooleanData("id.co.obrolia.maintenance_tournament_redeem_ticket", false));
    maintenance.setMaintenanceTransaction(getBooleanData("id.co.obrolia.maintenance_transaction", false));
    maintenance.setMaintenanceBoosterPackageActivation(getBooleanData("id.co.obrolia.booster_package_activation", true));
    maintenance.setMaintenanceBoosterPackageActivationMessageEn(getStringData("id.co.obrolia.booster_package_activation_message_en", ""));
    maintenance.setMaintenanceBoosterPackageActivationMessageId(getStringData("id.co.obrolia.booster_package_activation_message_id", ""));
    maintenance.setUnderMaintenanceEn(getStringData("id.co.obrolia.maintenance_message_en", ""));
    maintenance.setUnderMaintenanceId(getStringData("id.co.obrolia.maintenance_message_id", ""));

    return maintenance;
  }

  public String getAuthType() {
    if (StringUtils.isNotEmpty(getStringData("id.co.obrolia.auth_type", "fr"))) {
      return "fr";
    }
    return getStringData("id.co.obrolia.auth_type", "fr");
  }

  /**
   * Only setCommunityAdmin writes this key, and clearSessionData does not remove it.
   */
  public boolean isCommunityAdmin() {
    return getBooleanData("id.co.obrolia.community_admin", false);
  }

  /**
   * This and the other single-flag getters below read the same keys saveMaintenance writes, with
   * false when the key is absent. They let callers check one area without building the whole
   * maintenance object.
   */
  public boolean isMaintenanceLoginSocialGoogle() {
    return getBooleanData("id.co.obrolia.maintenance_login_social_google", false);
  }

  public boolean isMaintenanceLoginSocialTwitter() {
    return getBooleanData("id.co.obrolia.maintenance_login_social_twitter", false);
  }

  public boolean isMaintenanceReseller() {
    return getBooleanData("id.co.obrolia.maintenance_reseller", false);
  }

  public boolean isMaintenanceSettingEmail() {
    return getBooleanData("id.co.obrolia.maintenance_setting_email", false);
  }

  public boolean isMaintenanceSettingPhoneNumber() {
    return getBooleanData("id.co.obrolia.maintenance_setting_phone_number", false);
  }

  public boolean isMaintenanceSocialFacebook() {
    return getBooleanData("id.co.obrolia.maintenance_social_facebook", false);
  }

  public boolean isMaintenanceSocialGoogle() {
    return getBooleanData("id.co.obrolia.maintenance_social_google", false);
  }

  public boolean isMaintenanceSocialTwitter() {
    return getBooleanData("id.co.obrolia.maintenance_social_twitter", false);
  }

  public boolean isMaintenanceTournamentBuyTicket() {
    return getBooleanData("id.co.obrolia.maintenance_tournament_buy_ticket", false);
  }

  public boolean isMaintenanceTournamentCreate() {
    return getBooleanData("id.co.obrolia.maintenance_tournament_create", false);
  }

  public boolean isMaintenanceTournamentGetTicket() {
    return getBooleanData("id.co.obrolia.maintenance_tournament_get_ticket", false);
  }

  /**
   * Reads the tournament_join key that saveMaintenance fills from getMaintenanceRalmeTo.
   */
  public boolean isMaintenanceTournamentJoin() {
    return getBooleanData("id.co.obrolia.maintenance_tournament_join", false);
  }

  public boolean isMaintenanceTournamentRedeemTicket() {
    return getBooleanData("id.co.obrolia.maintenance_tournament_redeem_ticket", false);
  }

  public boolean isMaintenanceTransaction() {
    return getBooleanData("id.co.obrolia.maintenance_transaction", false);
  }

  public boolean isMaintenanceVoucher() {
    return getBooleanData("id.co.obrolia.maintenance_voucher", false);
  }

  /**
   * Returns the raw stored language value, or "en" when none is stored. It reads the default
   * preferences file, not the session file the other getters use.
   */
  public String getLanguage() {
    return preferences.getString("id.co.obrolia.language", "en");
  }

  public String getLanguageCode() {
    // Maps the stored language to the two codes used by getMaintenanceMessage. Example: a stored
    // "in" gives "id", while a stored "en", any other value, or no value gives "en".
    return preferences.getString("id.co.obrolia.language", "en").equals("in") ? "id" : "en";
  }

  public String getCustomNotificationSound() {
    return getStringData("id.co.obrolia.custom_notification_sound", "");
  }

  public String getDeviceUuid() {
    return getStringData("id.co.obrolia.device_uuid", "");
  }

  /**
   * Yields -1L while no download id has been stored, so a real id can be told apart from "none".
   */
  public long getDownloadIdApkWebsite() {
    return getLongValue("id.co.obrolia.download_id_apk_website", -1L);
  }

  public String getFirebaseRegistrationToken() {
    return getStringData("id.co.obrolia.firebase_registration_token", "");
  }

  /**
   * 0 when never stored. Written only through setForceConfig.
   */
  public int getForceConfig() {
    return getIntegerData("id.co.obrolia.force_config", 0);
  }


  /**
   * 0 when never stored. Written only through setForceLogout.
   */
  public int getForceLogout() {
    return getIntegerData("id.co.obrolia.force_logout", 0);
  }

  public boolean isAppThemeChanged() {
    return getBooleanData("id.co.obrolia.app_theme_is_changed", false);
  }

  /**
   * Defaults to true before setAppTheme has ever run. The value is returned as a boxed Boolean.
   */
  public Boolean isAppTheme() {
    return getBooleanData("id.co.obrolia.app_theme", true);
  }

  /**
   * Backed by the same key that setFirebaseTokenSent writes and clearSessionData removes.
   */
  public boolean isFirebaseTokenSent() {
    return getBooleanData("id.co.obrolia.has_send_firebase_token_with_authorization", false);
  }

  public boolean isMaintenanceAll() {
    return getBooleanData("id.co.obrolia.maintenance_all", false);
  }

  public boolean isMaintenanceDgRings() {
    return getBooleanData("id.co.obrolia.maintenance_dg_rings", false);
  }

  public boolean isMaintenanceDiscover() {
    return getBooleanData("id.co.obrolia.maintenance_discover", false);
  }

  public boolean isMaintenanceEsports() {
    return getBooleanData("id.co.obrolia.maintenance_esports", false);
  }

  public String getCiamId() {
    return getStringData("id.co.obrolia.ciam_id", "");
  }

  /**
   * Unlike the other string getters, the default here is null, so callers get null rather than ""
   * when no message id has been stored.
   */
  public String getLastMessageId() {
    return getStringData("id.co.obrolia.last_message_id", null);
  }

  /**
   * -1 means the threshold was never stored, which keeps it distinct from a stored 0.
   */
  public int getOptionalUpdateCounter() {
    return getIntegerData("id.co.obrolia.optional_update_counter", -1);
  }

  /**
   * Also -1 when unset, the same sentinel as getOptionalUpdateCounter.
   */
  public int getOptionalUpdateCounterCurrent() {
    return getIntegerData("id.co.obrolia.optional_update_counter_current", -1);
  }

  public String getPopupId() {
    return getStringData("id.co.obrolia.popup_id", "");
  }

  /**
   * 0L when no next show time has been stored.
   */
  public long getPopupNextShowTime() {
    return getLongValue("id.co.obrolia.popup_next_show_time", 0L);
  }

  public String getReferralCode() {
    return getStringData("id.co.obrolia.referral_code", "");
  }

  public String getResetPasswordToken() {
    return getStringData("id.co.obrolia.reset_password_token", "");
  }

  /**
   * Current rating counter, changed by incrementRatingCounter and resetRatingCounter.
   */
  public int getRatingCounterCurrent(){
    return getIntegerData("id.co.obrolia.show_rating_counter_current", 0);
  }

  public String getSocialProvider() {
    return getStringData("id.co.obrolia.social_provider", "");
  }

  public String getSocialType() {
    return getStringData("id.co.obrolia.social_type", "");
  }

  public String getTransactionFilterEndDate() {
    return getStringData("id.co.obrolia.transaction_filter_end_date", "");
  }

  public String getTransactionFilterPeriod() {
    return getStringData("id.co.obrolia.transaction_filter_period", "");
  }

  public String getTransactionFilterStartDate() {
    return getStringData("id.co.obrolia.transaction_filter_start_date", "");
  }

  public String getTransactionFilterStatusId() {
    return getStringData("id.co.obrolia.transaction_filter_status_id", "");
  }

  public String getTransactionFilterStatusValue() {
    return getStringData("id.co.obrolia.transaction_filter_status_value", "");
  }

  public String getTransactionFilterVoucher() {
    return getStringData("id.co.obrolia.transaction_filter_voucher", "");
  }

  public String getTransactionFilterVoucherId() {
    return getStringData("id.co.obrolia.transaction_filter_voucher_id", "");
  }

  public String getUserGeolocation() {
    return getStringData("id.co.obrolia.user_geolocation", "");
  }

  public String getUserId() {
    return getStringData("id.co.obrolia.user_id", "");
  }

  /**
   * Falls back to "member" both on a fresh install and after clearSessionData removes the stored
   * role.
   */
  public String getUserRole() {
    return getStringData("id.co.obrolia.user_role", "member");
  }

  /**
   * Tests whether the key exists in the session file rather than reading its value, so a stored
   * empty token still counts as present. After clearSessionData removes the key, this returns
   * false.
   */
  public boolean hasFirebaseRegistrationToken() {
    return getSharedPreference().contains("id.co.obrolia.firebase_registration_token");
  }

  public boolean hasTransactionPaid() {
    return getBooleanData("id.co.obrolia.has_transaction_paid", false);
  }

  public boolean hasNotif() {
    return getBooleanData("id.co.obrolia.has_notif", false);
  }

  public boolean hasSentReferralInstall() {
    return getBooleanData("id.co.obrolia.has_send_referral_install", false);
  }

  public boolean hasViewSplash() {
    return getBooleanData("id.co.obrolia.has_view_splash", false);
  }

  public void setAppTheme(boolean isAppTheme) {
    putData("id.co.obrolia.app_theme", isAppTheme);
  }

  public void setAppThemeChanged(boolean isAppThemeChanged) {
    putData("id.co.obrolia.app_theme_is_changed", isAppThemeChanged);
  }

  public void setCommunityAdmin(boolean communityAdmin) {
    putData("id.co.obrolia.community_admin", communityAdmin);
  }

  public void setCiamId(String ciamId) {
    putData("id.co.obrolia.ciam_id", ciamId);
  }

  public void setDeviceUuid(String deviceUuid) {
    putData("id.co.obrolia.device_uuid", deviceUuid);
  }

  public void setDownloadIdApkWebsite(long downloadId) {
    putData("id.co.obrolia.download_id_apk_website", downloadId);
  }

  /**
   * The whole list is serialized by Gson into one JSON string under a single key. A null list is
   * written as the text "null".
   */
  public void setErrorContent(List<ContentData> errorContent) {
    putData("id.co.obrolia.error_content", new Gson().toJson(errorContent));
  }

  public void setFirebaseRegistrationToken(String firebaseRegistrationToken) {
    putData("id.co.obrolia.firebase_registration_token", firebaseRegistrationToken);
  }

  public void setUserGameFirstTimeFollowStatus(boolean status) {
    putData("id.co.obrolia.user_game_first_time_follow_status", status);
  }

  /**
   * Defaults to true, and clearSessionData removes the key, which brings this back to true.
   */
  public boolean isUserGameFirstTimeFollowStatus() {
    return getBooleanData("id.co.obrolia.user_game_first_time_follow_status", true);
  }

  public void setFirstTimeLogin(boolean firstTimeLogin) {
    putData("id.co.obrolia.first_time_login", firstTimeLogin);
  }

  public void setForceConfig(int forceConfig) {
    putData("id.co.obrolia.force_config", forceConfig);
  }

  public void setForceLogout(int forceLogout) {
    putData("id.co.obrolia.force_logout", forceLogout);
  }

  public void setHasNotif(boolean hasNotif) {
    putData("id.co.obrolia.has_notif", hasNotif);
  }

  public void setFirebaseTokenSent(boolean firebaseTokenSent) {
    putData("id.co.obrolia.has_send_firebase_token_with_authorization", firebaseTokenSent);
  }

  public void setHasTransactionPaid(boolean hasTransactionPaid) {
    putData("id.co.obrolia.has_transaction_paid", hasTransactionPaid);
  }

  /**
   * Only ever stores true. Nothing in this class clears the flag, so hasSentReferralInstall stays
   * true once this has run.
   */
  public void setHasSentReferralInstall() {
    putData("id.co.obrolia.has_send_referral_install", true);
  }

  /**
   * One-way flag like setHasSentReferralInstall. Once set, hasViewSplash returns true from then
   * on.
   */
  public void setHasViewSplash() {
    putData("id.co.obrolia.has_view_splash", true);
  }

  public void setLastMessageId(String lastMessageId) {
    putData("id.co.obrolia.last_message_id", lastMessageId);
  }

  public void setOptionalUpdateCounter(int optionalUpdateCounter) {
    putData("id.co.obrolia.optional_update_counter", optionalUpdateCounter);
  }

  public void setOptionalUpdateCounterCurrent(int optionalUpdateCounterCurrent) {
    putData("id.co.obrolia.optional_update_counter_current", optionalUpdateCounterCurrent);
  }

  public void setPopupId(String popupId) {
    putData("id.co.obrolia.popup_id", popupId);
  }

  public void setPopupNextShowTime(long popupNextShowTime) {
    putData("id.co.obrolia.popup_next_show_time", popupNextShowTime);
  }

  public void setReferralCode(String referralCode) {
    putData("id.co.obrolia.referral_code", referralCode);
  }

  /**
   * Read back by shouldShowOnMatchmaking, which defaults to true when this has never been called.
   */
  public void setShowOnMatchmaking(boolean isShowOnMatchmaking) {
    putData("id.co.obrolia.show_on_matchmaking", isShowOnMatchmaking);
  }

  public boolean shouldShowOnMatchmaking() {
    return getBooleanData("id.co.obrolia.show_on_matchmaking", true);
  }

  public void setSocialProvider(String socialProvider) {
    putData("id.co.obrolia.social_provider", socialProvider);
  }

  public void setSocialType(String socialType) {
    putData("id.co.obrolia.social_type", socialType);
  }

  public void setTransactionFilterEndDate(String transactionFilterEndDate) {
    putData("id.co.obrolia.transaction_filter_end_date", transactionFilterEndDate);
  }

  public void setTransactionFilterPeriod(String transactionFilterPeriod) {
    putData("id.co.obrolia.transaction_filter_period", transactionFilterPeriod);
  }

  public void setTransactionFilterStartDate(String transactionFilterStartDate) {
    putData("id.co.obrolia.transaction_filter_start_date", transactionFilterStartDate);
  }

  public void setTransactionFilterStatusId(String transactionFilterStatusId) {
    putData("id.co.obrolia.transaction_filter_status_id", transactionFilterStatusId);
  }

  public void setTransactionFilterStatusValue(String transactionFilterStatusValue) {
    putData("id.co.obrolia.transaction_filter_status_value", transactionFilterStatusValue);
  }

  public void setTransactionFilterVoucher(String transactionFilterVoucher) {
    putData("id.co.obrolia.transaction_filter_voucher", transactionFilterVoucher);
  }

  public void setTransactionFilterVoucherId(String transactionFilterVoucherId) {
    putData("id.co.obrolia.transaction_filter_voucher_id", transactionFilterVoucherId);
  }

  public void setUserId(String userId) {
    putData("id.co.obrolia.user_id", userId);
  }

  public void setUserRole(String userRole) {
    putData("id.co.obrolia.user_role", userRole);
  }

  /**
   * Sets the current rating counter back to 0, so counting starts over from the next
   * incrementRatingCounter call.
   */
  public void resetRatingCounter(){
    putData("id.co.obrolia.show_rating_counter_current", 0);
  }

  /** What the signed-in user may do; each right is a stored flag, off until granted. */
  public UserPrivilege getUserPrivilege() {
    return new UserPrivilege(getBooleanData("id.co.obrolia.privilege_gift_dg_voucher", false));
  }

  /**
   * A snapshot of the flag taken when getUserPrivilege was called. Because the field is final,
   * later writes to the preference do not show up in an instance already handed out. The
   * constructor has package access, so only code in this package can build one.
   */
  public static class UserPrivilege {
    private final boolean giftDgVoucher;

    UserPrivilege(boolean giftDgVoucher) {
      this.giftDgVoucher = giftDgVoucher;
    }

    public boolean canGiftDgVoucher() {
      return giftDgVoucher;
    }
  }

  /** The platform of this session: always the Android client. */
  public PlatformInfo getPlatformInfo() {
    return PlatformInfo.ANDROID;
  }
}
