/*
 * A picture row that Gson fills, with no setters; a JSON object may carry just one of the two
 * addresses, leaving the other null.
 */
package com.tool.newtool53.entitys;

import java.io.Serializable;

/**
 * A picture row: url, or else picture, is what WallpaperListAdapter loads.
 */
public class WallpaperEntity implements Serializable {

    private String url;
    private String picture;

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }
}
