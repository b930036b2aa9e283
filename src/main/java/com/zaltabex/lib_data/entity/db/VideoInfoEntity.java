package com.zaltabex.lib_data.entity.db;

/**
 * A video by its title and its url; the url tells two videos apart.
 */
public class VideoInfoEntity {
    private final String title;
    private final String url;

    public VideoInfoEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
