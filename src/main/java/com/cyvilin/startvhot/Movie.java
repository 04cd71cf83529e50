package com.cyvilin.startvhot;

/**
 * One movie category: its title and picture URL.
 */
public class Movie {
    private final String name;
    private final String img;

    /**
     * img is a picture URL, passed on to ActiveAccount as the "pic" extra.
     */
    public Movie(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
