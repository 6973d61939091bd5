package com.dalronix.piiics.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order as the server lists it: the priced item the app sent when the order was
 * placed.
 */
public class UserOrderItem {

    @SerializedName("name")
    @Expose
    public String name;
    /**
     * When the JSON has no price or quantity, Gson leaves the field at 0.
     */
    @SerializedName("price")
    @Expose
    public double price;
    @SerializedName("quantity")
    @Expose
    public int quantity;
    @SerializedName("relation")
    @Expose
    public String relation;
    @SerializedName("creationId")
    @Expose
    public String creationId;
}
