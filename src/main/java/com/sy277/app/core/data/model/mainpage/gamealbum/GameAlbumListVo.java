package com.sy277.app.core.data.model.mainpage.gamealbum;

import java.util.List;

/**
 * A game album strip in a game list (tp_type 3): title and its colour, background picture and the
 * games it holds.
 */
public class GameAlbumListVo {
    private String title;
    private String title_color;
    private String background;
    private int game_type;
    private List<GameItem> game_items;

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getBackground() {
        return background;
    }

    public int getGame_type() {
        return game_type;
    }

    public List<GameItem> getGame_items() {
        return game_items;
    }

    public static class GameItem {
        private int gameid;
        private String gamename;
        private String gameicon;
        private String genre_str;
        private String game_label;
        private int game_type;
        private String discount;
        private String flash_discount;
        private long flash_discount_endtime;

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getGame_label() {
            return game_label;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFlash_discount() {
            return flash_discount;
        }

        /**
         * 0: no discount shown; 1: the discount; 2: the flash discount, while its end time is
         * still ahead. A discount counts when it is a number above 0 and below 10.
         */
        public int showDiscount() {
            // The end time is in seconds, hence the times 1000 to compare it with milliseconds,
            // e.g. 1700000000 becomes 1700000000000. A missing end time reads 0, so the flash
            // discount is never shown.
            if (flash_discount_endtime * 1000 > System.currentTimeMillis() && isDiscount(flash_discount)) {
                return 2;
            }
            // A flash discount past its end time falls back here to the plain discount.
            return isDiscount(discount) ? 1 : 0;
        }

        /**
         * Null and any text Float.parseFloat rejects land in the catch and count as no discount.
         * For example, "8.5" is a discount, but "10", "0" and "NaN" are not.
         */
        private static boolean isDiscount(String value) {
            try {
                float f = Float.parseFloat(value);
                return f > 0 && f < 10;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
