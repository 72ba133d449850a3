/*
 * Represents one variant of a good with its own id, image URL, price, tax, quantity and two
 * property strings. The accessors copy values in and out without checks, so a negative quantity or
 * price is stored as given, and tax is not derived from price.
 */
package com.brimerex.mymall.entities;

public class SKU {
    private int id;
    private String image_url;
    private float price;
    /**
     * properties_cn and properties_json_cn are set separately, and nothing here derives one from
     * the other or keeps them in step.
     */
    private String properties_cn;
    private String properties_json_cn;
    private int quantity;
    private float tax;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public float getPrice() {
        return price;
    }

    public String getProperties_cn() {
        return properties_cn;
    }

    public String getProperties_json_cn() {
        return properties_json_cn;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getTax() {
        return tax;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProperties_cn(String properties_cn) {
        this.properties_cn = properties_cn;
    }

    public void setProperties_json_cn(String properties_json_cn) {
        this.properties_json_cn = properties_json_cn;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }
}
