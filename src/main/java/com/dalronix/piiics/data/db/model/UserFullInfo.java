/*
 * Deprecated Room entity holding a user's account fields, counts, credit and address lists, and
 * mapped to and from JSON by Gson. Gson reads the key named in SerializedName, or the field name
 * where there is none. The accessors only read and write the fields.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalronix.piiics.data.db.entity.AddressEntity;

import java.util.List;

@Entity
@Deprecated
public class UserFullInfo {
    @PrimaryKey
    private int id;

    /**
     * The username JSON key maps to userName; the other SerializedName values likewise keep the
     * server's snake_case or lowercase keys.
     */
    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("socialtoken")
    private String socialToken;

    @Expose
    @SerializedName("socialnetwork")
    private String socialNetwork;

    /**
     * These four counts are primitive ints, so a JSON object without the key leaves them at 0.
     */
    @Expose
    @SerializedName("print_available")
    private int printAvailable;

    @Expose
    @SerializedName("book_available")
    private int bookAvailable;

    @Expose
    @SerializedName("book_bonus")
    private int bookBonus;

    @Expose
    @SerializedName("print_bonus")
    private int printBonus;

    @Expose
    @SerializedName("sponsor_code")
    private String sponsorCode;

    /**
     * There is no SerializedName, so Gson uses the JSON key sponsorer, and likewise for optin,
     * hasCard, civility, credit and stripeToken below.
     */
    @Expose
    private String sponsorer;

    /**
     * A boxed Boolean, so it stays null when the key is missing; unboxing it to boolean then
     * throws NullPointerException.
     */
    @Expose
    private Boolean optin;

    @Expose
    private Boolean hasCard;

    @Expose
    private String civility;

    /**
     * Starts at 0.0 rather than null. Gson keeps that value when the key is absent because the
     * class has an implicit no-argument constructor.
     */
    @Expose
    private Double credit = 0.0;

    @Expose
    private String stripeToken;

    private List<AddressEntity> deliveryAddress;
    private List<AddressEntity> billingAddress;

    /**
     * gdprTerms and gdprPrivacy start as empty strings, so a fresh object returns non-null values
     * from their getters.
     */
    @Expose
    private String gdprTerms = "";

    @Expose
    private String gdprPrivacy = "";

    /**
     * The accessors below add no checks or conversions; setters accept null for every object-typed
     * field.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public String getSocialNetwork() {
        return socialNetwork;
    }

    public void setSocialNetwork(String socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public int getPrintAvailable() {
        return printAvailable;
    }

    public void setPrintAvailable(int printAvailable) {
        this.printAvailable = printAvailable;
    }

    public int getBookAvailable() {
        return bookAvailable;
    }

    public void setBookAvailable(int bookAvailable) {
        this.bookAvailable = bookAvailable;
    }

    public int getBookBonus() {
        return bookBonus;
    }

    public void setBookBonus(int bookBonus) {
        this.bookBonus = bookBonus;
    }

    public int getPrintBonus() {
        return printBonus;
    }

    public void setPrintBonus(int printBonus) {
        this.printBonus = printBonus;
    }

    public String getSponsorCode() {
        return sponsorCode;
    }

    public void setSponsorCode(String sponsorCode) {
        this.sponsorCode = sponsorCode;
    }

    public String getSponsorer() {
        return sponsorer;
    }

    public void setSponsorer(String sponsorer) {
        this.sponsorer = sponsorer;
    }

    public Boolean getOptin() {
        return optin;
    }

    public void setOptin(Boolean optin) {
        this.optin = optin;
    }

    public Boolean getHasCard() {
        return hasCard;
    }

    public void setHasCard(Boolean hasCard) {
        this.hasCard = hasCard;
    }

    public String getCivility() {
        return civility;
    }

    public void setCivility(String civility) {
        this.civility = civility;
    }

    /**
     * Returns the boxed Double, which is null only after setCredit(null).
     */
    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    public List<AddressEntity> getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(List<AddressEntity> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<AddressEntity> getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(List<AddressEntity> billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getGdprTerms() {
        return gdprTerms;
    }

    public void setGdprTerms(String gdprTerms) {
        this.gdprTerms = gdprTerms;
    }

    public String getGdprPrivacy() {
        return gdprPrivacy;
    }

    public void setGdprPrivacy(String gdprPrivacy) {
        this.gdprPrivacy = gdprPrivacy;
    }
}
