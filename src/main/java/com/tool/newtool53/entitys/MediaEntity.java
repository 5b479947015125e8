/*
 * A video row that Gson fills; with no setters, its title and mp4 address are read only through
 * the getters.
 */
package com.tool.newtool53.entitys;

import java.io.Serializable;

/**
 * A video row: its title and the mp4 address that VideoAdapter shows a frame of.
 */
public class MediaEntity implements Serializable {

    private String title;
    private String mp4Url;

    public String getTitle() {
        return title;
    }

    public String getMp4Url() {
        return mp4Url;
    }
}
