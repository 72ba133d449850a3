/*
 * Holds one delivery address as plain fields, with a getter and setter for each. No method
 * validates, copies or derives anything, so each value reads back exactly as last set. A new
 * instance starts with its ints at 0, its strings at null and selected at false until the setters
 * fill them.
 */
package com.brimerex.mymall.entities;

public class Address {
    private int id;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored. The class gives no
     * meaning to particular values and defaults it to 0.
     */
    private int is_primary;
    private String mobile;
    private String mailbox;
    private String recipient_identity;
    private String address_cn;
    private String region_cn;
    private String region_code;
    private String recipient_cn;
    /**
     * Defaults to false, unlike the selected flags in CartItem and GoodsCartItem, which start
     * true.
     */
    private boolean selected;

    public String getRegion_cn() {
        return this.region_cn;
    }
    public String getRegion_code() {
        return this.region_code;
    }
    public String getRecipient_cn() {
        return this.recipient_cn;
    }
    public String getRecipient_identity() {
        return this.recipient_identity;
    }
    public String getAddress_cn() {
        return this.address_cn;
    }
    public int getId() {
        return this.id;
    }
    public int getIs_primary() {
        return this.is_primary;
    }
    public String getMailbox() {
        return this.mailbox;
    }
    public String getMobile() {
        return this.mobile;
    }
    /**
     * The boolean getter uses the is prefix, while getIs_primary keeps the get prefix because that
     * field is an int.
     */
    public boolean isSelected(){
        return this.selected;
    }

    public void setRegion_cn(String region_cn) {
        this.region_cn = region_cn;
    }
    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }
    public void setRecipient_cn(String recipient_cn) {
        this.recipient_cn = recipient_cn;
    }
    public void setRecipient_identity(String recipient_identity) {
        this.recipient_identity = recipient_identity;
    }
    public void setAddress_cn(String address_cn) {
        this.address_cn = address_cn;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setIs_primary(int is_primary) {
        this.is_primary = is_primary;
    }
    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
}
