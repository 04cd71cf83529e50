package com.cyvilin.startvhot;

/**
 * One country of the TV picker: its name and flag drawable.
 */
public class Country {
    private final String country;
    /**
     * img is a drawable resource id, such as R.drawable.india, not a URL.
     */
    private final int img;

    public Country(String country, int img) {
        this.country = country;
        this.img = img;
    }

    public String getCountry() {
        return country;
    }

    public int getImg() {
        return img;
    }
}
