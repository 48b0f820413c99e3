/*
 * Holds one game as parsed and derives what screens need from it. Besides plain fields it computes
 * display decisions (showDiscount, isGameOnline, isIOSGameOnly), builds fresh objects for the
 * download manager (getGameDownloadTag, getGameExtraVo) and for each section of the detail page
 * (getGameDesVo through getGameLikeListVo), and hands out the embedded list cards. The picture
 * card receives this entry's eventPosition and game_type on every read, so setEventPosition has to
 * run before that read to take effect.
 */
package com.sy277.app.core.data.model.game;

import android.text.TextUtils;

import a8.ClipboardUtils;

import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.core.data.model.game.detail.GameActivityVo;
import com.sy277.app.core.data.model.game.detail.GameCardListVo;
import com.sy277.app.core.data.model.game.detail.GameDesVo;
import com.sy277.app.core.data.model.game.detail.GameLikeListVo;
import com.sy277.app.core.data.model.game.detail.GameRebateVo;
import com.sy277.app.core.data.model.game.detail.GameServerListVo;
import com.sy277.app.core.data.model.game.detail.GameWelfareVo;
import com.sy277.app.core.data.model.game.search.GameSimpleInfoVo;

import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.sy277.app.core.data.model.video.GameVideoInfoVo;

import java.util.List;

/**
 * One game as lists, search and the detail screen receive it: name, icon, type, discounts,
 * labels, download, gift cards and servers.
 */
public class GameInfoVo {
    /**
     * 1: the package must be installed as split APKs.
     */
    public int need_split_apk;

    /**
     * gameid is the key the download tag and GameExtraVo are built from, so two entries with the
     * same id share one download task.
     */
    private int gameid;
    private String gamename;
    private String gameicon;
    /** A promotional picture of the game (the top-menu lists show it). */
    private String pic;
    /**
     * game_type is also copied into the picture card and into the search short form.
     */
    private int game_type;
    private String game_type_name;
    private String genre_str;
    private String game_summary;
    private float client_size;
    private String client_package_name;
    /**
     * A null or empty value here, while ios_download_url is set, makes isIOSGameOnly true.
     */
    private String game_download_url;
    private String game_download_error;
    private String ios_download_url;
    /**
     * Both discounts are strings, parsed only when needed; text that is not a number counts as no
     * discount in showDiscount and as 10 in getDiscountF.
     */
    private String discount;
    private String flash_discount;
    private long flash_discount_endtime;
    /**
     * Must be exactly 1 for showDiscount to consider flash_discount; any other value goes straight
     * to the normal discount.
     */
    private int is_flash;
    private int is_deny;
    /**
     * Picks which embedded card, if any, a list entry stands for (see figure_push).
     */
    private int tp_type;
    private int play_count;
    /**
     * In seconds, since isGameOnline multiplies it by 1000 before comparing it with the clock in
     * milliseconds.
     */
    private long online_time;
    private int has_coupon;
    private int is_favorite;
    private int comment_count;
    private int question_count;
    private String bottom_label;
    private GameLabelsBean first_label;
    private List<GameLabelsBean> game_labels;
    /**
     * cardlist, serverlist and like_game_list each feed one of the detail-page wrappers built
     * below.
     */
    private List<CardlistBean> cardlist;
    private List<ServerListBean> serverlist;
    /**
     * The similar games are themselves GameInfoVo, so they carry the same fields and derived
     * methods.
     */
    private List<GameInfoVo> like_game_list;
    /**
     * Set through setEventPosition; getGameFigurePushVo copies it into the picture card.
     */
    private int eventPosition;
    /** Ids of the click statistics to record for this entry; none when absent. */
    private List<Integer> eventList;
    /**
     * The card a list entry of tp_type 1 to 4 stands for: picture push, album, album list, video.
     */
    private GameFigurePushVo figure_push;
    private GameAlbumVo game_album;
    private GameAlbumListVo game_album_list;
    private GameVideoInfoVo game_video;
    private List<GameLabelsBean> top_labels;
    /**
     * showDiscount does not read this flag, so a caller that honours it has to check it
     * separately.
     */
    private int hide_discount_label;
    private int flash_type;
    private int answer_count;
    /**
     * benefit_content goes to GameWelfareVo, and both rebate texts go together to GameRebateVo.
     */
    private String benefit_content;
    private String rebate_content;
    private String rebate_flash_content;
    private String video_pic;
    private String video_url;
    /**
     * screenshot, video_pic, video_url, game_description and turn_game_url are passed together
     * into GameDesVo by getGameDesVo.
     */
    private List<String> screenshot;
    private String game_description;
    private String turn_game_url;
    private List<ActivityBean> activity;
    /**
     * Reuses IntegralMallListVo.CouponInfoVo, so these entries share their fields and setters with
     * the points mall.
     */
    private List<IntegralMallListVo.CouponInfoVo> coupon_list;
    /**
     * coupon_amount is an int and coupon_num a string; neither is computed from coupon_list here.
     */
    private int coupon_amount;
    private String coupon_num;
    private int coupon_new;
    private String gameinfo_page;

    public int getGameid() {
        return gameid;
    }

    /**
     * Most fields have setters, so a GameInfoVo can be filled by hand as well as by parsing; pic,
     * eventList and the coupon fields from coupon_amount to gameinfo_page are read-only.
     */
    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getPic() {
        return pic;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public void setGenre_str(String genre_str) {
        this.genre_str = genre_str;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public void setGame_summary(String game_summary) {
        this.game_summary = game_summary;
    }

    public float getClient_size() {
        return client_size;
    }

    public void setClient_size(float client_size) {
        this.client_size = client_size;
    }

    public String getClient_package_name() {
        return client_package_name;
    }

    public void setClient_package_name(String client_package_name) {
        this.client_package_name = client_package_name;
    }

    public String getGame_download_url() {
        return game_download_url;
    }

    public void setGame_download_url(String game_download_url) {
        this.game_download_url = game_download_url;
    }

    public String getGame_download_error() {
        return game_download_error;
    }

    public void setGame_download_error(String game_download_error) {
        this.game_download_error = game_download_error;
    }

    public String getIos_download_url() {
        return ios_download_url;
    }

    public void setIos_download_url(String ios_download_url) {
        this.ios_download_url = ios_download_url;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFlash_discount() {
        return flash_discount;
    }

    public void setFlash_discount(String flash_discount) {
        this.flash_discount = flash_discount;
    }

    public long getFlash_discount_endtime() {
        return flash_discount_endtime;
    }

    public void setFlash_discount_endtime(long flash_discount_endtime) {
        this.flash_discount_endtime = flash_discount_endtime;
    }

    public int getIs_flash() {
        return is_flash;
    }

    public void setIs_flash(int is_flash) {
        this.is_flash = is_flash;
    }

    public int getIs_deny() {
        return is_deny;
    }

    public void setIs_deny(int is_deny) {
        this.is_deny = is_deny;
    }

    public int getTp_type() {
        return tp_type;
    }

    public void setTp_type(int tp_type) {
        this.tp_type = tp_type;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public long getOnline_time() {
        return online_time;
    }

    public void setOnline_time(long online_time) {
        this.online_time = online_time;
    }

    public int getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(int has_coupon) {
        this.has_coupon = has_coupon;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public int getCoupon_new() {
        return coupon_new;
    }

    public String getGameinfo_page() {
        return gameinfo_page;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public String getBottom_label() {
        return bottom_label;
    }

    public void setBottom_label(String bottom_label) {
        this.bottom_label = bottom_label;
    }

    public GameLabelsBean getFirst_label() {
        return first_label;
    }

    public void setFirst_label(GameLabelsBean first_label) {
        this.first_label = first_label;
    }

    public List<GameLabelsBean> getGame_labels() {
        return game_labels;
    }

    public void setGame_labels(List<GameLabelsBean> game_labels) {
        this.game_labels = game_labels;
    }

    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }

    public List<ServerListBean> getServerlist() {
        return serverlist;
    }

    public void setServerlist(List<ServerListBean> serverlist) {
        this.serverlist = serverlist;
    }

    public List<GameInfoVo> getLike_game_list() {
        return like_game_list;
    }

    public void setLike_game_list(List<GameInfoVo> like_game_list) {
        this.like_game_list = like_game_list;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    /**
     * Callers must allow for null, which stands for no statistics.
     */
    public List<Integer> getEventList() {
        return eventList;
    }

    /**
     * Call before getGameFigurePushVo; the card gets whatever position is stored at the moment of
     * that read.
     */
    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    /**
     * The picture card, with this entry's list position and game type for its click statistics.
     */
    public GameFigurePushVo getGameFigurePushVo() {
        // The card is written on every read, so its position and game type match this entry's
        // current values; a missing card is returned as null.
        if (figure_push != null) {
            figure_push.setEventPosition(eventPosition);
            figure_push.setGame_type(game_type);
        }
        return figure_push;
    }

    /**
     * Unlike the picture card, the album, album-list and video cards are returned untouched,
     * without this entry's position or type.
     */
    public GameAlbumVo getGameAlbumVo() {
        return game_album;
    }

    public GameAlbumListVo getGameAlbumListVo() {
        return game_album_list;
    }

    public GameVideoInfoVo getGameVideo() {
        return game_video;
    }

    /**
     * 2 shows the flash discount, 1 the normal discount, 0 no discount badge.
     */
    public int showDiscount() {
        // Example: is_flash 1 with flash_discount "3.5" returns 2; with flash_discount "10" the
        // check falls through, and then discount "8" returns 1.
        if (is_flash == 1 && isRealDiscount(flash_discount)) {
            return 2;
        }
        if (isRealDiscount(discount)) {
            return 1;
        }
        // Reached when neither value parses into the open range 0 to 10, e.g. discount null, "" or
        // "0".
        return 0;
    }

    /**
     * A discount is shown when it is a number between 0 and 10 (10 means full price).
     */
    private static boolean isRealDiscount(String value) {
        try {
            // Float.parseFloat throws on null and on text that is not a number; both end in the
            // catch, so no parse failure leaves this method.
            float f = Float.parseFloat(value);
            // Both bounds are strict: "0" and "10" give false, "9.9" gives true, and "NaN" gives
            // false because every comparison with NaN fails.
            return f > 0 && f < 10;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Online once its online time has come (or when it has none).
     */
    public boolean isGameOnline() {
        // An online_time of 0 gives 0, which is not after the current time, so a game with no
        // online time counts as online; a time one hour ahead gives false until that hour has
        // passed.
        return online_time * 1000 <= System.currentTimeMillis();
    }

    /**
     * Only an iOS package exists.
     */
    public boolean isIOSGameOnly() {
        // TextUtils.isEmpty treats null and "" alike, so a missing url and an empty string behave
        // the same here.
        return TextUtils.isEmpty(game_download_url) && !TextUtils.isEmpty(ios_download_url);
    }

    /**
     * Only 1 counts; 0 or any other value gives false.
     */
    public boolean isHasCoupon() {
        return has_coupon == 1;
    }

    /**
     * Key of this game's task in the download manager.
     */
    public String getGameDownloadTag() {
        // Example: gameid 123 gives "game_123".
        return "game_" + gameid;
    }

    /**
     * The game kept with its download (the task's extra1).
     */
    public GameExtraVo getGameExtraVo() {
        // A new object on each call that copies only the id, name and package name, so later
        // changes to this game do not reach a vo already handed out.
        GameExtraVo vo = new GameExtraVo();
        vo.setGameid(gameid);
        vo.setGamename(gamename);
        vo.setClient_package_name(client_package_name);
        return vo;
    }

    public List<GameLabelsBean> getTop_labels() {
        return top_labels;
    }

    public void setTop_labels(List<GameLabelsBean> top_labels) {
        this.top_labels = top_labels;
    }

    public int getHide_discount_label() {
        return hide_discount_label;
    }

    public void setHide_discount_label(int hide_discount_label) {
        this.hide_discount_label = hide_discount_label;
    }

    public int getFlash_type() {
        return flash_type;
    }

    public void setFlash_type(int flash_type) {
        this.flash_type = flash_type;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getBenefit_content() {
        return benefit_content;
    }

    public void setBenefit_content(String benefit_content) {
        this.benefit_content = benefit_content;
    }

    public String getRebate_content() {
        return rebate_content;
    }

    public void setRebate_content(String rebate_content) {
        this.rebate_content = rebate_content;
    }

    public String getRebate_flash_content() {
        return rebate_flash_content;
    }

    public void setRebate_flash_content(String rebate_flash_content) {
        this.rebate_flash_content = rebate_flash_content;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }

    public String getGame_description() {
        return game_description;
    }

    public void setGame_description(String game_description) {
        this.game_description = game_description;
    }

    public String getTurn_game_url() {
        return turn_game_url;
    }

    public void setTurn_game_url(String turn_game_url) {
        this.turn_game_url = turn_game_url;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<IntegralMallListVo.CouponInfoVo> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<IntegralMallListVo.CouponInfoVo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * Returns the public field need_split_apk, which callers may also read or write directly.
     */
    public int getNeed_split_apk() {
        return need_split_apk;
    }

    /**
     * The discount as a number; 10 (full price) when it is none.
     */
    public float getDiscountF() {
        try {
            // Unlike isRealDiscount there is no range check: "0" gives 0 and "12" gives 12; only
            // null or text that fails to parse falls back to 10.
            return Float.parseFloat(discount);
        } catch (Exception e) {
            return 10.0f;
        }
    }

    /**
     * The same value as getFlash_discount_endtime.
     */
    public long getFlash_discount_endtimeL() {
        return flash_discount_endtime;
    }

    public String getPlayCountStr() {
        // Formatting is left to ClipboardUtils.formatCount, which receives the raw int.
        return ClipboardUtils.formatCount(play_count);
    }

    /*
     * The rows and tabs of the detail page, each made from this game's fields.
     */
    public GameDesVo getGameDesVo() {
        // Each detail-page getter builds a new wrapper on every call and fills it from this game's
        // fields as they stand at that moment.
        GameDesVo vo = new GameDesVo();
        vo.setVideo_pic(video_pic);
        vo.setVideo_url(video_url);
        vo.setScreenshot(screenshot);
        vo.setGame_description(game_description);
        vo.setTurnGameUrl(turn_game_url);
        return vo;
    }

    public GameWelfareVo getGameWelfareVo() {
        GameWelfareVo vo = new GameWelfareVo();
        vo.setBenefit_content(benefit_content);
        return vo;
    }

    public GameRebateVo getGameRebateVo() {
        GameRebateVo vo = new GameRebateVo();
        vo.setRebate_content(rebate_content);
        vo.setRebate_flash_content(rebate_flash_content);
        return vo;
    }

    public GameActivityVo getGameActivityVo() {
        GameActivityVo vo = new GameActivityVo();
        vo.setActivity(activity);
        return vo;
    }

    public GameServerListVo getGameServerListVo() {
        GameServerListVo vo = new GameServerListVo();
        vo.setServerlist(serverlist);
        return vo;
    }

    public GameCardListVo getGameCardListVo() {
        GameCardListVo vo = new GameCardListVo();
        vo.setCardlist(cardlist);
        return vo;
    }

    /** The short form the search screen's live results show. */
    public GameSimpleInfoVo getGameSimpleVo() {
        // The short form keeps five fields; discounts, labels and download data are left out.
        GameSimpleInfoVo vo = new GameSimpleInfoVo();
        vo.setGameid(gameid);
        vo.setGame_type(game_type);
        vo.setGamename(gamename);
        vo.setGameicon(gameicon);
        vo.setGenre_str(genre_str);
        return vo;
    }

    public GameLikeListVo getGameLikeListVo() {
        GameLikeListVo vo = new GameLikeListVo();
        vo.setLike_game_list(like_game_list);
        return vo;
    }

    /**
     * A detail-page activity entry: a title and its content text, both strings passed through
     * unchanged.
     */
    public static class ActivityBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Used for first_label, game_labels and top_labels alike.
     */
    public static class GameLabelsBean {
        private String label_name;
        /**
         * The colour stays a string as received; turning it into a colour is up to whoever draws
         * the label.
         */
        private String bgcolor;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }

    /**
     * Entries of cardlist, wrapped by getGameCardListVo for the detail page.
     */
    public static class CardlistBean {
        private int cardid;
        private String cardname;
        private String cardcontent;
        private String cardusage;
        private String youxiaoqi;
        /**
         * card_type, cardkucun and cardcountall are ints while libaokucun is a string, so they
         * need different handling when shown.
         */
        private int card_type;
        private int cardkucun;
        private int cardcountall;
        private String libaokucun;
        private String label;

        public int getCardid() {
            return cardid;
        }

        public void setCardid(int cardid) {
            this.cardid = cardid;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getCardcontent() {
            return cardcontent;
        }

        public void setCardcontent(String cardcontent) {
            this.cardcontent = cardcontent;
        }

        public String getCardusage() {
            return cardusage;
        }

        public void setCardusage(String cardusage) {
            this.cardusage = cardusage;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public int getCardkucun() {
            return cardkucun;
        }

        public void setCardkucun(int cardkucun) {
            this.cardkucun = cardkucun;
        }

        public int getCardcountall() {
            return cardcountall;
        }

        public void setCardcountall(int cardcountall) {
            this.cardcountall = cardcountall;
        }

        public String getLibaokucun() {
            return libaokucun;
        }

        public void setLibaokucun(String libaokucun) {
            this.libaokucun = libaokucun;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Entries of serverlist, which reaches the detail page through getGameServerListVo.
     */
    public static class ServerListBean {
        private String servername;
        /**
         * A string passed through without parsing, unlike the long begintime of CouponListVo's
         * coupons.
         */
        private String begintime;

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }
    }
}
