/*
 * Holds one order as Gson reads it from JSON, with each JSON key bound through @SerializedName,
 * and turns the raw strings into values for display. The date getters parse the server timestamps
 * with the shared dateFormat and then reformat them. The address getters split deliveryAddress on
 * literal "<br>" markers. getOrderStatus reads status through ORDER_SERVER_STATUS.getStatus and
 * folds the many server states into the smaller ORDER_APP_STATUS set the app shows. A parse
 * failure gives an empty string or null instead of an exception, but status and productType must
 * be non-null before their getters run.
 */
package com.dalronix.piiics.data.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalronix.piiics.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class UserOrder {

    /**
     * Returned by getOrderId, which turns a null or empty value into an empty string.
     */
    @SerializedName("acceptance")
    @Expose
    public String acceptance;
    @SerializedName("billingAddress")
    @Expose
    public String billingAddress;
    @SerializedName("comments")
    @Expose
    public String comments;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("deliveryAddress")
    @Expose
    public String deliveryAddress;
    @SerializedName("expeditionDate")
    @Expose
    public String expeditionDate;
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("identifier")
    @Expose
    public String identifier;
    /**
     * Bound to the JSON key "product"; getProductType compares it against "PRINT" and "BOX".
     */
    @SerializedName("product")
    @Expose
    public String productType;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("amount")
    @Expose
    public float amount;
    @SerializedName("estimationMax")
    @Expose
    public String estimationMax;
    @SerializedName("estimationMin")
    @Expose
    public String estimationMin;
    /**
     * Stays null when the JSON has no "items" key, so readers must check before iterating.
     */
    @SerializedName("items")
    @Expose
    public List<UserOrderItem> items = null;
    @SerializedName("shipmentTrackNumber")
    @Expose
    public String shipmentTrackNumber;
    @SerializedName("shipmentTrackURL")
    @Expose
    public String shipmentTrackURL;
    @SerializedName("promocode")
    @Expose
    public String promoCode;
    @SerializedName("creditUsed")
    @Expose
    public double creditUsed;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("userid")
    @Expose
    public int userId;
    @SerializedName("free")
    @Expose
    public int free;
    /**
     * Shared parser for date, estimationMin and estimationMax; the pattern has no zone part, so
     * the text is read as a time in the device's default zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * Has no JSON key; it is set and read only through setCreationExist and isCreationExist.
     */
    private boolean creationExist;

    public String getOrderProductType() {
        return productType;
    }

    /**
     * Maps the raw product string to a string resource id by exact match: "PRINT" and "BOX" each
     * get their own label, and every other value, even an empty one, falls to the album label.
     */
    public int getProductType() {
        if (productType.contentEquals("PRINT")) {
            return R.string.PHOTO_PRINTS;
        } else if (productType.contentEquals("BOX")) {
            return R.string.V2_HOME_PRODUCT_LABEL_BOX;
        } else {
            return R.string.SINGLE_ALBUM;
        }
    }

    public String getOrderId() {
        if (!TextUtils.isEmpty(acceptance)) {
            return acceptance;
        }
        return "";
    }

    public String getIdentifier() {
        if (!TextUtils.isEmpty(identifier)) {
            return identifier;
        } else {
            return "";
        }
    }

    /**
     * Returns null when the text does not match the pattern, whereas getFormatedDate returns "" in
     * that case.
     */
    public Date getDate() {
        try {
            return dateFormat.parse(this.date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses with the same pattern as getDate, then writes day, full month name and year, with the
     * month name in the device's default locale.
     */
    public String getFormatedDate() {
        Date date = null;
        try {
            date = dateFormat.parse(this.date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Pattern.quote makes "<br>" match literally, not as a regex; the name is the first segment,
     * so "A<br>B" gives "A". The "no user name" branch is reached only when the text is nothing
     * but markers, such as "<br><br>", because split drops trailing empty segments and leaves an
     * empty array.
     */
    public String getDeliveryUserName() {
        if (TextUtils.isEmpty(deliveryAddress)) {
            return "";
        }
        String[] array = deliveryAddress.split(Pattern.quote("<br>"));
        if (array.length > 0) {
            return array[0].trim();
        } else {
            return "no user name";
        }
    }

    /**
     * Needs exactly four segments: segment 0 (the name) is skipped, segments 1 and 2 are joined by
     * a newline, and segment 3 is read as a country code, so "A<br>B<br>C<br>FR" gives "B\nC,
     * France" under an English locale. Three or five segments give "no address".
     */
    public String getDeliveryAddress() {
        if (TextUtils.isEmpty(deliveryAddress)) {
            return "";
        }
        String[] array = deliveryAddress.split(Pattern.quote("<br>"));
        if (array.length == 4) {
            return array[1].trim() + "\n" + array[2].trim() + ", " + getCountry(array[3].trim());
        } else {
            return "no address";
        }
    }

    /**
     * Both bounds must parse; if either fails, the whole range becomes "". Otherwise each bound is
     * written as day/month/two-digit year, joined by " - ".
     */
    public String getEstimationDate() {
        Date dateMin = null;
        Date dateMax = null;
        try {
            dateMin = dateFormat.parse(estimationMin);
            dateMax = dateFormat.parse(estimationMax);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

        return format.format(dateMin) + " - " + format.format(dateMax);
    }

    /**
     * Builds a locale with only a region, so getDisplayCountry returns that region's name in the
     * device's default locale.
     */
    String getCountry(String countryCode) {
        Locale locale = new Locale("", countryCode);
        return locale.getDisplayCountry();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Several server states collapse into one app state. IN_SUPPORT, and any unknown string (which
     * getStatus turns into NONE), reach the default branch and give NONE_STATUS.
     */
    public ORDER_APP_STATUS getOrderStatus() {
        switch (ORDER_SERVER_STATUS.getStatus(status)) {
            case PAYED:
            case FREE:
                return ORDER_APP_STATUS.VALIDATED;
            case REVIVE:
            case CHECKED:
            case TRANSFERING:
            case REACTIVATED:
            case TRANSFERED:
            case PRINTING:
                return ORDER_APP_STATUS.PRINTING;
            case WAITING:
                return ORDER_APP_STATUS.ALMOST_READY;
            case SHIPPED:
                return ORDER_APP_STATUS.SHIPPED;
            case NOT_PRINTABLE:
            case CANCELED:
                return ORDER_APP_STATUS.CANCELED;
            case AWAITING_1ST_EVENT:
            case INFO_RECEIVED:
            case IN_TRANSIT:
            case FAILED_ATTEMPT:
                return ORDER_APP_STATUS.IN_TRANSIT;
            case AT_PICKUP:
                return ORDER_APP_STATUS.AT_PICKUP_POINT;
            case DELIVERED:
                return ORDER_APP_STATUS.DELIVERED;
            case CLOSED:
                return ORDER_APP_STATUS.CLOSED;
            case EXCEPTION:
            case LATE:
            case DELAYED:
                return ORDER_APP_STATUS.DELAYED;
            case RETURNED:
                return ORDER_APP_STATUS.RETURNED;
            case PAYMENT_PROCESSING:
            case PENDING:
                return ORDER_APP_STATUS.ONGOING_CREATION;
            case PAYMENT_FAILED:
                return ORDER_APP_STATUS.PAYMENT_FAILED;
            case EXPIRED:
                return ORDER_APP_STATUS.EXPIRED;
            case BOX_UNDEFINED:
                return ORDER_APP_STATUS.BOX_UNDEFINED;
            default:
                return ORDER_APP_STATUS.NONE_STATUS;
        }
    }

    public void setCreationExist(boolean creationExist) {
        this.creationExist = creationExist;
    }

    public boolean isCreationExist() {
        return creationExist;
    }

    /**
     * App-side states, produced only by getOrderStatus.
     */
    public enum ORDER_APP_STATUS {
        VALIDATED,
        ONGOING_CREATION,
        PRINTING,
        ALMOST_READY,
        SHIPPED,
        IN_TRANSIT,
        AT_PICKUP_POINT,
        DELIVERED,
        CLOSED,
        DELAYED,
        CANCELED,
        EXPIRED,
        RETURNED,
        PAYMENT_FAILED,
        BOX_UNDEFINED,
        NONE_STATUS,
    }

    /**
     * Each constant pairs the exact text the server sends with an integer code; matching uses only
     * the text.
     */
    public enum ORDER_SERVER_STATUS {
        IN_SUPPORT("In support", 0),
        PAYED("Payed", 1),
        FREE("Free", 2),
        LATE("Late", 3),
        WAITING("Waiting", 4),
        PENDING("Pending", 5),
        SHIPPED("Shipped", 6),
        REVIVE("Revive", 7),
        CHECKED("Checked", 8),
        TRANSFERING("Transfering", 9),
        REACTIVATED("Reactivated", 10),
        TRANSFERED("Transfered", 11),
        NOT_PRINTABLE("Not printable", 12),
        PRINTING("Printing", 13),
        CANCELED("Canceled", 14),
        CLOSED("Closed", 15),
        AWAITING_1ST_EVENT("Awaiting 1st event", 16),
        INFO_RECEIVED("Info received", 17),
        IN_TRANSIT("In transit", 18),
        EXCEPTION("Exception", 19),
        FAILED_ATTEMPT("Failed attempt", 20),
        AT_PICKUP("At pickup", 21),
        DELIVERED("Delivered", 22),
        RETURNED("Returned", 23),
        DELAYED("Delayed", 24),
        EXPIRED("Expired", 25),
        PAYMENT_PROCESSING("Payment processing", 26),
        PAYMENT_FAILED("Payment failed", 27),
        BOX_UNDEFINED("box_undefined", 98),
        NONE("test", 99), ;

        private String stringValue;
        private int intValue;

        ORDER_SERVER_STATUS(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        /**
         * Compares str in order against each constant's text, exactly and with case. "In transit"
         * gives IN_TRANSIT, but "in transit" gives NONE. str must be non-null.
         */
        public static ORDER_SERVER_STATUS getStatus(String str) {
            for (ORDER_SERVER_STATUS item : ORDER_SERVER_STATUS.values()) {
                if (item.stringValue.contentEquals(str)) {
                    return item;
                }
            }
            return ORDER_SERVER_STATUS.NONE;
        }

        /**
         * Returns the server text, so getStatus(x.toString()) gives back x.
         */
        @Override
        public String toString() {
            return stringValue;
        }
    }
}
