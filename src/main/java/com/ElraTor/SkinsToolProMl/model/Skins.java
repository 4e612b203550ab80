/*
 * Holds one skin entry as public string fields plus an integer coin count, written directly by
 * callers and read through getters; the empty constructor leaves every string null and coins zero.
 */
package com.ElraTor.SkinsToolProMl.model;

public class Skins {
    public String title_skins,alterntif_url_skin, url_skins, size_skins, image_skins;
    public int coins;

    public Skins() {
    }

    public String getTitleskins() {
        return title_skins;
    }

    public String getImage_skins() {
        return image_skins;
    }

    public String getUrl_skins() {
        return url_skins;
    }

    public String getAlterntif_url_skin() { return alterntif_url_skin; }

    public String getSize_skins() {
        return size_skins;
    }

    public int getCoins() {
        return coins;
    }

}
