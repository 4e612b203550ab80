/*
 * Holds one guide entry's title, image and guide text as public fields that callers write
 * directly; the getters just return them.
 */
package com.ElraTor.SkinsToolProMl.model;

public class Guide {
    public String title_skins, url_guide, image_skins;

    public Guide() {
    }

    public String getTitleskins() {
        return title_skins;
    }

    public String getImage_skins() {
        return image_skins;
    }

    public String getUrl_guide() {
        return url_guide;
    }
}
