package com.dalronix.piiics.editor_print_v2.recycler_view;

/**
 * One price line of a print creation: a named group of prints with its count and total price.
 */
public class PriceModel {

    /**
     * Set only by the constructor. The no-argument constructor leaves it null.
     */
    private String name;
    public int count;
    /**
     * Price of the whole line, not of one print.
     */
    public double price;

    public PriceModel() {
    }

    public PriceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
