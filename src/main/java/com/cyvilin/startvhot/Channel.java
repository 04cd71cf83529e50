package com.cyvilin.startvhot;

/**
 * One TV channel: its name, logo URL and HLS stream URL.
 */
public class Channel {
    private final String name;
    private final String img;
    private final String link;

    /**
     * link reaches the watch screens as the "url" extra, and name as "ChannelName".
     */
    public Channel(String name, String img, String link) {
        this.name = name;
        this.img = img;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
