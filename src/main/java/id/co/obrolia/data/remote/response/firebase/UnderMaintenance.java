/*
 * Maintenance switches: one global flag with an En/Id message pair, then one boolean per feature
 * area, plus an En/Id message pair for booster activation. The class declares no methods, so its
 * private fields are set and read through reflection or serialization.
 */
package id.co.obrolia.data.remote.response.firebase;

import java.io.Serializable;

public class UnderMaintenance implements Serializable {

    /**
     * The global switch, independent of the per-feature flags below; nothing here derives one from
     * the others.
     */
    private boolean underMaintenance;
    private String underMaintenanceEn;
    private String underMaintenanceId;

    /**
     * Each per-feature flag is false when its key is absent, so an omitted key reads as not under
     * maintenance.
     */
    private boolean maintenanceTransaction;
    private boolean maintenanceRegister;
    private boolean maintenanceLogin;
    private boolean maintenanceSettingSocialFacebook;
    private boolean maintenanceSettingSocialTwitter;
    private boolean maintenanceLoginSocialTwitter;
    private boolean maintenanceSettingSocialGoogle;
    private boolean maintenanceSettingPhoneNumber;
    private boolean maintenanceSettingEmail;
    private boolean maintenanceLoginSocialFacebook;
    private boolean maintenanceLoginSocialGoogle;
    private boolean maintenanceTournamentBuyTicket;
    private boolean maintenanceTournamentRedeemTicket;
    private boolean maintenanceTournamentCreate;
    /**
     * The name is kept as it stands; under default naming it must equal the JSON key.
     */
    private boolean maintenanceRalmeTo;
    private boolean maintenanceTournamentGetTicket;
    private boolean maintenanceEsport;
    private boolean maintenanceRoomChat;
    private boolean maintenanceVoucher;
    private boolean maintenanceInbox;
    private boolean maintenanceDGRings;
    private boolean maintenanceDiscover;
    private boolean maintenanceBoosterPackageActivation;
    /**
     * Messages paired with the booster activation flag; either is null if its key is missing.
     */
    private String maintenanceBoosterPackageActivationMessageId;
    private String maintenanceBoosterPackageActivationMessageEn;
    private boolean maintenanceReseller;
    private boolean maintenanceReferral;
}
