/*
 * Gathers three separately fetched answers into one BaseVo: the user info, the init data and the
 * splash ad. Each goes in through its own setter, and any part not set reads null. The setters are
 * independent, so the order of filling does not matter to this class. SplashBeanVo carries its own
 * envelope and DataBean. AppStyleVo has no fields of its own, only nested read-only beans for the
 * header, bottom bar, container icon, button colour and an interstitial picture card.
 */
package com.sy277.app.core.data.model.splash;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.user.UserInfoVo;

/**
 * The splash screen's data: the answers of auto_login, init and splash_screen, gathered into one.
 */
public class SplashVo extends BaseVo {
    /**
     * Unlike the nested data beans, these three fields have setters. Each is null until its setter
     * runs, so check it before reading.
     */
    private UserInfoVo authLogin;
    private InitDataVo appInit;
    /**
     * SplashBeanVo extends BaseVo, so it has its own envelope, separate from the one this object
     * inherits.
     */
    private SplashBeanVo splashBeanVo;

    public UserInfoVo getAuthLogin() {
        return authLogin;
    }

    public void setAuthLogin(UserInfoVo authLogin) {
        this.authLogin = authLogin;
    }

    public InitDataVo getAppInit() {
        return appInit;
    }

    public void setAppInit(InitDataVo appInit) {
        this.appInit = appInit;
    }

    public SplashBeanVo getSplashBeanVo() {
        return splashBeanVo;
    }

    public void setSplashBeanVo(SplashBeanVo splashBeanVo) {
        this.splashBeanVo = splashBeanVo;
    }

    /**
     * Answer of splash_screen: the ad picture and where a tap on it leads.
     */
    public static class SplashBeanVo extends BaseVo {
        /**
         * Null when the answer has no data object; check it before reading pic or page_type.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String pic;
            /**
             * Only a page type is carried, with no param bean as GameFigurePushVo has, so the tap
             * target here rests on page_type alone.
             */
            private String page_type;

            public String getPic() {
                return pic;
            }

            public String getPage_type() {
                return page_type;
            }
        }
    }

    /**
     * The app's look as init's theme sends it: top bar background, bottom bar icons, the game
     * list button and the game button colour.
     */
    public static class AppStyleVo {

        /**
         * AppStyleVo has no fields; DataBean is the bean the theme is read into, and the other
         * nested classes are the parts it holds.
         */
        public static class DataBean {
            private AppHeaderInfo app_header_info;
            private AppBottomInfo app_bottom_info;
            private ContainerIcon container_icon;
            private GameButtonColor game_button_color;
            /**
             * Typed as the game-list picture card, so it carries that card's fields and getters,
             * including the event list and position.
             */
            private GameFigurePushVo interstitial;

            public AppHeaderInfo getApp_header_info() {
                return app_header_info;
            }

            public AppBottomInfo getApp_bottom_info() {
                return app_bottom_info;
            }

            public ContainerIcon getContainer_icon() {
                return container_icon;
            }

            public GameButtonColor getGame_button_color() {
                return game_button_color;
            }

            /**
             * The picture card the home pages show among their first-page sections.
             */
            public GameFigurePushVo getInterstitial() {
                return interstitial;
            }
        }

        /**
         * Header background plus a default and a selected colour. All three are kept as the
         * strings sent, with no parsing into colour values here.
         */
        public static class AppHeaderInfo {
            private String header_bg;
            private String default_color;
            private String selected_color;

            public String getHeader_bg() {
                return header_bg;
            }

            public String getDefault_color() {
                return default_color;
            }

            public String getSelected_color() {
                return selected_color;
            }
        }

        /**
         * Icons of the bottom bar: the index, server, type and service buttons (default and
         * selected) and the centre button.
         */
        public static class AppBottomInfo {
            /**
             * Eight icons form default/selected pairs for four buttons; the centre button has a
             * single icon with no selected form.
             */
            private String index_button_default_icon;
            private String index_button_selected_icon;
            private String server_button_default_icon;
            private String server_button_selected_icon;
            private String type_button_default_icon;
            private String type_button_selected_icon;
            private String service_button_default_icon;
            private String service_button_selected_icon;
            private String center_button_icon;

            public String getIndex_button_default_icon() {
                return index_button_default_icon;
            }

            public String getIndex_button_selected_icon() {
                return index_button_selected_icon;
            }

            public String getServer_button_default_icon() {
                return server_button_default_icon;
            }

            public String getServer_button_selected_icon() {
                return server_button_selected_icon;
            }

            public String getType_button_default_icon() {
                return type_button_default_icon;
            }

            public String getType_button_selected_icon() {
                return type_button_selected_icon;
            }

            public String getService_button_default_icon() {
                return service_button_default_icon;
            }

            public String getService_button_selected_icon() {
                return service_button_selected_icon;
            }

            public String getCenter_button_icon() {
                return center_button_icon;
            }
        }

        /**
         * Single-field wrapper around one icon string, null when the payload omits it.
         */
        public static class ContainerIcon {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }

        /**
         * The colour arrives as a string, the same type as AppStyleConfigs.BUTTON_GAME_COLOR, so
         * it can be stored there without conversion.
         */
        public static class GameButtonColor {
            private String color;

            public String getColor() {
                return color;
            }
        }
    }
}
