/*
 * Payment-method availability flags, one boolean per method, each with a getter and a setter. A
 * flag is false when its key is absent from the payload, so an omitted method reads as
 * unavailable. Flags are independent of each other: the class stores them as given and applies no
 * rule between them.
 */
package id.co.obrolia.data.remote.response.firebase.configurable;

import java.io.Serializable;

public class Payment implements Serializable {

    /**
     * Keys are the lowercase field names "tri" and "xl" under default naming.
     */
    private boolean tri;
    private boolean xl;

    /**
     * The mixed-case name is the JSON key as written, so "byU" and "byu" would not match the same
     * field.
     */
    private boolean byU;
    private boolean gopay;
    private boolean indosat;
    private boolean linkAja;
    private boolean linkAjaElisa;
    private boolean ovo;
    private boolean qris;
    private boolean shopeePay;
    private boolean smartfren;
    private boolean telkomsel;
    /**
     * The *Only and *Pin flags are separate booleans; nothing here sets or clears them along with
     * the base flag beside them.
     */
    private boolean telkomselOnly;
    private boolean telkomselPin;

    /**
     * Overwrites the parsed value on this instance only.
     */
    public void setTri(boolean tri) { this.tri = tri; }

    public void setXl(boolean xl) { this.xl = xl; }

    public boolean getByU() {
        return byU;
    }

    public boolean getGopay() {
        return gopay;
    }

    public boolean getIndosat() {
        return indosat;
    }

    public boolean getLinkAja() {
        return linkAja;
    }

    public boolean getLinkAjaElisa() {
        return linkAjaElisa;
    }

    public boolean getOvo() {
        return ovo;
    }

    public boolean getQris() {
        return qris;
    }

    public boolean getShopeePay() {
        return shopeePay;
    }

    public boolean getSmartfren() {
        return smartfren;
    }

    public boolean getTelkomsel() {
        return telkomsel;
    }

    public boolean getTelkomselOnly() {
        return telkomselOnly;
    }

    public boolean getTelkomselPin() {
        return telkomselPin;
    }

    public boolean getTri() {
        return tri;
    }

    public boolean getXl() {
        return xl;
    }

    public void setByU(boolean byU) {
        this.byU = byU;
    }

    public void setGopay(boolean gopay) {
        this.gopay = gopay;
    }

    public void setIndosat(boolean indosat) {
        this.indosat = indosat;
    }

    public void setLinkAja(boolean linkAja) {
        this.linkAja = linkAja;
    }

    public void setLinkAjaElisa(boolean linkAjaElisa) {
        this.linkAjaElisa = linkAjaElisa;
    }

    public void setOvo(boolean ovo) {
        this.ovo = ovo;
    }

    public void setQris(boolean qris) {
        this.qris = qris;
    }

    public void setShopeePay(boolean shopeePay) {
        this.shopeePay = shopeePay;
    }

    public void setSmartfren(boolean smartfren) {
        this.smartfren = smartfren;
    }

    public void setTelkomsel(boolean telkomsel) {
        this.telkomsel = telkomsel;
    }

    public void setTelkomselOnly(boolean telkomselOnly) {
        this.telkomselOnly = telkomselOnly;
    }

    public void setTelkomselPin(boolean telkomselPin) {
        this.telkomselPin = telkomselPin;
    }
}
