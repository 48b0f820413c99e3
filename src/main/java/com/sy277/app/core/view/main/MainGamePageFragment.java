/*
 * Shows one home-screen category as a paged list of mixed item types, chosen by the game_type
 * argument. refreshData and loadMore set page and call loadHomeIndex, and handleHomeIndex builds
 * the list from each response. On page 1 it clears the adapter and adds header items (search box,
 * banner, recently played, entry, recommendations, interstitial, hot and newest block, section
 * header); on every page it appends the selected games, numbered by eventIndex. An empty selected
 * list ends paging with navigation, no-more and anti-addiction footers. Several header modules are
 * switched per game type by flags in the shared init data, and becoming visible after an account
 * change starts a refresh.
 */
package com.sy277.app.core.view.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.InitModel;
import com.sy277.app.core.data.model.banner.BannerListVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameNavigationVo;
import com.sy277.app.core.data.model.game.GameSearchVo;
import com.sy277.app.core.data.model.game.search.GameSearchDataVo;
import com.sy277.app1.model.main.recommend.EnterVo;
import com.sy277.app.core.data.model.mainpage.AntiAddictionVo;
import com.sy277.app.core.data.model.mainpage.H5PlayedVo;
import com.sy277.app.core.data.model.mainpage.HomeGameIndexVo;
import com.sy277.app.core.data.model.mainpage.IndexItemHeaderVo;
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.sy277.app.core.data.model.mainpage.hot.HotGameInfoVo;
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.sy277.app.core.data.model.mainpage.tabgame.TabGameInfoVo;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;
import com.sy277.app.core.data.model.splash.SplashVo;
import com.sy277.app.core.vm.main.BtGameViewModel;
import com.sy277.app.model.UserInfoModel;
import com.tencent.mmkv.MMKV;

import storage.AppStorage;

import cache.CacheStore;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import constants.StateEventKeys;

import app.pay.callback.BaseCallback;
import app.pay.callback.ResultCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 首页专区
 */
public class MainGamePageFragment extends AbsMainGameListFragment<BtGameViewModel> {

    // 当前资料登录的用户名
    private String username = "";

    /**
     * Click-statistics position that runs across pages. It is reset to 1 on page 1 and raised once
     * per selected game, so page 2 continues where page 1 stopped.
     */
    private int eventIndex = 0;

    /**
     * Added as a navigation block at the end of the list, but only when set and non-empty.
     */
    private List<GameNavigationVo> navigationList;

    /**
     * Reads the per-type flag for the entry item: type 1 uses the plain field, type 2 the zk_
     * field and type 3 the h5_ field. Any other type, including 4, and a null init object give
     * false, and only the exact string "1" counts as on.
     */
    private boolean isSctButtonShow(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getS_c_t_button_show().equals("1");
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_s_c_t_button_show().equals("1");
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_s_c_t_button_show().equals("1");
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Same per-type field choice as isSctButtonShow, deciding whether the hot and newest lists
     * appear as two separate blocks.
     */
    private boolean isHotNewModuleShow(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getHot_new_module().equals("1");
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_hot_new_module().equals("1");
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_hot_new_module().equals("1");
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Same per-type field choice, deciding whether the recommended block is shown.
     */
    private boolean isRecommendShow(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getRecommend_show().equals("1");
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_recommend_show().equals("1");
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_recommend_show().equals("1");
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Per-type title for the hot block. A null init object, or a type outside 1 to 3, falls back
     * to the remen string resource.
     */
    private String getHotTitle(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getHot_title();
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_hot_title();
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_hot_title();
                default:
                    break;
            }
        }
        return getS(R.string.remen);
    }

    /**
     * Per-type title for the selected-games section header, falling back to the xinyou string
     * resource.
     */
    private String getJingpinTitle(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getJingpin_title();
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_jingpin_title();
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_jingpin_title();
                default:
                    break;
            }
        }
        return getS(R.string.xinyou);
    }

    /**
     * Per-type title for the newest block; it shares its fallback string with getJingpinTitle.
     */
    private String getNewTitle(InitDataVo initDVoNullable) {
        if (initDVoNullable != null) {
            switch (gameType) {
                case 1:
                    //BT
                    return initDVoNullable.getData().getNew_title();
                case 2:
                    //折扣
                    return initDVoNullable.getData().getZk_new_title();
                case 3:
                    //H5
                    return initDVoNullable.getData().getH5_new_title();
                default:
                    break;
            }
        }
        return getS(R.string.xinyou);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @Override
    protected void loadMore() {
        if (mViewModel != null) {
            page++;
            loadHomeIndex();
        }
    }

    @Override
    protected void refreshData() {
        if (mViewModel != null) {
            page = 1;
            loadHomeIndex();
        }
    }

    /**
     * 加载首页数据
     */
    private void loadHomeIndex() {
        mViewModel.requestGamePage(gameType, page, new ResultCallback<HomeGameIndexVo>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(HomeGameIndexVo data) {
                handleHomeIndex(data);
                // Checked after handleHomeIndex, which sets page to -1 when no selected games come
                // back, so an empty first page skips the best-search request.
                if (page == 1) {
                    loadBestSearch();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only pages past the first are stepped back, so a failed refresh stays on page 1
                // and a failed load-more retries the same page.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onAfter() {
                // Runs after both success and failure, stopping the refresh indicator and leaving
                // the loading state.
                finishRefresh();
                showSuccess();
            }
        });
    }

    /**
     * Search-box item of the current list. It is recreated on each page-1 load and updated in
     * place by loadBestSearch.
     */
    GameSearchVo searchVo;

    /**
     * 加载最优搜索
     */
    private void loadBestSearch() {
        if (mViewModel != null) {
            mViewModel.requestGameList(new BaseCallback<GameSearchDataVo>() {
                @Override
                public void onSuccess(GameSearchDataVo data) {
                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null) {
                            String s_best_title = data.getData().getS_best_title();
                            String s_best_title_show = data.getData().getS_best_title_show();
                            if (searchVo != null) {
                                searchVo.setGameSearch(s_best_title_show);
                                notifyDataChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置首页数据
     *
     * @param data 首页实体类
     */
    private void handleHomeIndex(@Nullable HomeGameIndexVo data) {

        // Read once per response so that every flag and title below comes from the same init
        // snapshot.
        InitDataVo initdToCheck = InitModel.INSTANCE.getInitDV();
        if (data != null) {
            if (data.isStateOK()) {
                HomeGameIndexVo.DataBean bean = data.getData();
                if (bean != null) {
                    if (page == 1) {
                        //重置eventIndex
                        eventIndex = 1;
                        //首页申请展示顶部列表
                        clearAdapter();
                        searchVo = new GameSearchVo(gameType);
                        // Shows the last stored best-search text, or the sousuoyouxi string
                        // resource when nothing is stored, until loadBestSearch supplies a newer
                        // value.
                        String best_search = MMKV.defaultMMKV().decodeString("GAME_BEST_SEARCH", getS(R.string.sousuoyouxi));
                        searchVo.setGameSearch(best_search);
                        addItem(searchVo);

                        if (bean.getSelected_list() != null && !bean.getSelected_list().isEmpty()) {
                            addItem(new BannerListVo(bean.getSlider_list(), gameType));
                        }
                        if (bean.getPlay_list() != null && !bean.getPlay_list().isEmpty()) {
                            addItem(new H5PlayedVo(bean.getPlay_list()));
                        }
                        // The entry item needs both a logged-in user and the per-type flag.
                        if (UserInfoModel.getInstance().isLogined() &&
                                isSctButtonShow(initdToCheck)
                        )
                            addItem(new EnterVo());

                        if (isRecommendShow(initdToCheck) &&
                                bean.getRecommend_list() != null && !bean.getRecommend_list().isEmpty()) {
                            BoutiqueGameListVo boutiqueGameListVo = new BoutiqueGameListVo(bean.getRecommend_list());
                            boutiqueGameListVo.setGame_type(gameType);
                            addItem(boutiqueGameListVo);
                        }
                        String todaysign = bean.getUser_today_signed();
                        // The signed-today state is stored only when the field is present, so a
                        // missing field keeps the previously stored value.
                        if (!TextUtils.isEmpty(todaysign))
                            MMKV.defaultMMKV().encode("TODAY_SIGNED", todaysign.equals("1"));

                        //插屏广告
                        loadInterstitial();

                        // With the flag on, hot and newest games get two blocks with their own
                        // titles. Otherwise they share one tabbed block that also carries the
                        // maximum game id.
                        if (isHotNewModuleShow(initdToCheck)) {
                            //最热/最新
                            HotGameInfoVo hotGameInfoVo =
                                    new HotGameInfoVo(bean.getHot_list(),
                                            gameType, getHotTitle(initdToCheck));
                            addItem(hotGameInfoVo);
                            HotGameInfoVo newGameInfoVo =
                                    new HotGameInfoVo(bean.getNewest_list(),
                                            gameType, getNewTitle(initdToCheck));
                            addItem(newGameInfoVo);
                        } else {
                            //热门列表
                            TabGameInfoVo tabGameInfoVo =
                                    new TabGameInfoVo(bean.getHot_list(), bean.getNewest_list(), bean.getMax_gameid());
                            tabGameInfoVo.setGame_type(gameType);
                            addItem(tabGameInfoVo);
                        }
                    }

                    if (page == 1) {
                        //游戏标题-精选游戏
                        addItem(new IndexItemHeaderVo(getJingpinTitle(initdToCheck)));
                    }
                    // Appends this page's selected games; an empty or missing list marks the end
                    // of the data.
                    if (bean.getSelected_list() != null && !bean.getSelected_list().isEmpty()) {
                        for (GameInfoVo gameInfoVo : bean.getSelected_list()) {
                            //记录点击统计位置
                            gameInfoVo.setEventPosition(eventIndex);

                            // tp_type picks which form of the game is added: 1 figure push, 2
                            // album, 3 album list, 4 video, and anything else the game itself. The
                            // event position is set before this choice, so it applies in every
                            // branch.
                            if (gameInfoVo.getTp_type() == 1) {
                                addItem(gameInfoVo.getGameFigurePushVo());
                            } else if (gameInfoVo.getTp_type() == 2) {
                                addItem(gameInfoVo.getGameAlbumVo());
                            } else if (gameInfoVo.getTp_type() == 3) {
                                addItem(gameInfoVo.getGameAlbumListVo());
                            } else if (gameInfoVo.getTp_type() == 4) {
                                addItem(gameInfoVo.getGameVideo());
                            } else {
                                addItem(gameInfoVo);
                            }
                            eventIndex++;
                        }
                    } else {
                        // Marks the list as finished, together with setNoMore(true); the footers
                        // below are added only on this path.
                        page = -1;
                        if (navigationList != null && !navigationList.isEmpty()) {
                            GameNavigationListVo mGameNavigationListVo =
                                    new GameNavigationListVo(navigationList);
                            mGameNavigationListVo.setGame_type(gameType);
                            addItem(mGameNavigationListVo);
                        }

                        //没有更多数据
                        setNoMore(true);
                        addItem(new NoMoreDataVo());

                        //防沉迷
                        addItem(new AntiAddictionVo());
                    }

                    // One notify after all additions, both for the first page and for appended
                    // pages.
                    notifyDataChanged();
                }
            } else {
                // A response that is not OK shows its message and leaves the current list
                // untouched.
                ToastT.show(_mActivity, data.getMsg());
            }
        }
    }

    /**
     * initView reads the game_type argument back; MainFragment passes codes 1 to 4.
     */
    public static MainGamePageFragment newInstance(int gameType) {
        Bundle args = new Bundle();
        args.putInt("game_type", gameType);
        MainGamePageFragment fragment = new MainGamePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_PAGE_KEY;
    }

    /**
     * The tag is the game type as text, for example "2" for type 2.
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(gameType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameType = getArguments().getInt("game_type");
        }
        super.initView(savedInstanceState);
    }

    /**
     * Adds the interstitial item from the cached style config to the list being built, and only
     * when that item is present. Read and parse failures are logged and the list goes on without
     * it. It runs during page-1 assembly, so the item sits between the recommendations and the hot
     * block.
     */
    private void loadInterstitial() {
        File parentFile = AppStorage.getStyleDir(_mActivity);
        if (null == parentFile) return;
        if (!parentFile.exists()) parentFile.mkdirs();
        try {
            CacheStore cacheStore = CacheStore.fromDir(parentFile);
            String styleConfigsJson = cacheStore.getString("APP_STYLE_CONFIGS_JSON_KEY");
            Type type = new TypeToken<SplashVo.AppStyleVo.DataBean>() {
            }.getType();
            SplashVo.AppStyleVo.DataBean mAppStyle = new Gson().fromJson(styleConfigsJson, type);
            if (mAppStyle != null && mAppStyle.getInterstitial() != null) {
                addItem(mAppStyle.getInterstitial());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoModel.getInstance().isLogined()) {
            username = UserInfoModel.getInstance().getUserInfo().getUsername();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (UserInfoModel.getInstance().isLogined()) {
            String curUsername = UserInfoModel.getInstance().getUserInfo().getUsername();
            if (!username.equals(curUsername)) {
                //切换账号,需要下拉刷新
                startRefresh();
            }
            username = curUsername;
        } else {
            //切换账号,需要下拉刷新
            if (!username.equals("")) {
                startRefresh();
            }
            username = "";
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        //H5游戏区切换账号需要刷新
        if (gameType == 3) {
            refreshData();
        }
    }
}
