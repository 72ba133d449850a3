/*
 * Holds one item with a title, an image URL, an author name and head image URL, a publish time
 * kept as a string, and four int counters: collected, commented, readed and shared. Each accessor
 * stores or returns one field without checks, so the counters hold whatever the caller last set.
 * Nothing here increments them or keeps them non-negative.
 */
package com.brimerex.mymall.entities;

public class ZrtItem {
    private String author;
    private String author_head_url;
    /**
     * The counters are independent ints, and setting one leaves the others unchanged; for example,
     * commented is not derived from any list of comments.
     */
    private int collected;
    private int commented;
    private int id;
    private String image_url;
    /**
     * publish_at is an unparsed string, so no date format is checked or normalized here.
     */
    private String publish_at;
    private int readed;
    private int shared;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getAuthor_head_url() {
        return author_head_url;
    }

    public int getCollected() {
        return collected;
    }

    public int getCommented() {
        return commented;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public int getReaded() {
        return readed;
    }

    public int getShared() {
        return shared;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_head_url(String author_head_url) {
        this.author_head_url = author_head_url;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setCommented(int commented) {
        this.commented = commented;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
