/*
 * Shows a customer-service screen with a list of contact channels and a set of help topics.
 * initView binds the layout. initClickListeners then loads help groups from a language-specific
 * asset JSON and wires every row, and bindContactInfo fills the contact fields from InitModel's
 * init data and shows or hides each row. The contact strings are shared fields that the click
 * handlers read at click time, so handlers registered before bindContactInfo still see the server
 * values. Tapping a channel copies its value or opens an app, and tapping a help topic opens a
 * KefuItemFragment for one group and item index.
 */
package com.sy277.app.core.view.kefu;

import a8.ClipboardUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.service.CustomServiceHelper;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.InitModel;
import com.sy277.app.core.data.model.kefu.KefuItemBean;
import com.sy277.app.core.data.model.kefu.NewKeFuViewModel;
import com.sy277.app.databinding.FragmentKefuCenterNewBinding;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.sy277.app.core.tool.ToastT;

/**
 * 客服中心
 */
public final class NewKeFuCenterFragment extends BaseFragment<NewKeFuViewModel> {

    /**
     * Binding for fragment_kefu_center_new; it stays null until initView calls setBinding, so
     * getBinding must not be used before that.
     */
    public FragmentKefuCenterNewBinding vb;

    /**
     * Help groups parsed from the asset JSON and indexed by group in openKefuItem; it holds the
     * empty list only until loadKefuItems replaces it.
     */
    private List<? extends KefuItemBean> kefuItems = CollectionsKt.emptyList();
    private String facebook;
    private String qq;
    private String sinaWeibo;
    private String wxGzh;
    private String email = "";
    private String qqQun;
    private String lineMessage;

    /**
     * Starts every contact string as non-null so the handlers' length() checks work even if
     * bindContactInfo never overwrites them; facebook gets a default page that bindContactInfo
     * replaces, possibly with an empty string.
     */
    public NewKeFuCenterFragment() {
        getS(R.string.shangweikaifang);// 尚未开放
        facebook = "https://www.facebook.com/ExamplePage";
        getS(R.string.facebookhome);
        wxGzh = "";
        qq = "";
        sinaWeibo = "";
        qqQun = "";
        lineMessage = "";
    }

    private void initClickListeners() {
        // Loaded first because the help-topic handlers below read kefuItems.
        loadKefuItems();
        FragmentKefuCenterNewBinding vb = getBinding();
        vb.ibnBack.setOnClickListener(view -> pop());
        // The online-service row delegates to CustomServiceHelper, which checks permissions before
        // opening.
        vb.trKefu.setOnClickListener(view -> CustomServiceHelper.INSTANCE.checkPermissionsAndOpen(_mActivity, false));
        vb.trFacebook.setOnClickListener(view -> openFacebook());
        vb.trWechat.setOnClickListener(view -> {
            if (wxGzh.length() > 1) {
                if (ClipboardUtils.copy(_mActivity, wxGzh)) {
                    ToastT.showLong(getS(R.string.gongzhonghaomingchengyhifuzhiqingzaiweixinzhongzhantiesousuojikeguanzhu));
                    try {
                        Intent intent = new Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .setData(Uri.parse("weixin://"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Sina and LINE copy only when non-empty and open no app.
        vb.trSina.setOnClickListener(view -> {
            if (sinaWeibo.length() > 0) {
                if (ClipboardUtils.copy(_mActivity, sinaWeibo)) {
                    ToastT.show(getS(R.string.fuzhichenggong));
                }
            }
        });
        vb.trLine.setOnClickListener(view -> {
            if (lineMessage.length() > 0) {
                if (ClipboardUtils.copy(_mActivity, lineMessage)) {
                    ToastT.show(getS(R.string.fuzhichenggong));
                }
            }
        });
        // These three handlers copy without an emptiness check. bindContactInfo hides the QQ-group
        // and email rows when their values are empty.
        vb.trQQGroup.setOnClickListener(view -> {
            if (ClipboardUtils.copy(_mActivity, qqQun))
                ToastT.show(getS(R.string.fuzhichenggong));
        });
        vb.trQQ.setOnClickListener(view -> {
            if (ClipboardUtils.copy(_mActivity, qq))
                ToastT.show(getS(R.string.fuzhichenggong));
        });
        vb.trEmail.setOnClickListener(view -> {
            if (ClipboardUtils.copy(_mActivity, email))
                ToastT.show(getS(R.string.fuzhichenggong));
        });
        // Each pair is (group index in kefuItems, item index within that group) and must match the
        // group and item order of both kefu.json and kefu_main.json; for example (1, 1) is the
        // second item of the second group.
        vb.tvForgetAccount.setOnClickListener(view -> openKefuItem(0, 0));
        vb.tvForgetPassword.setOnClickListener(view -> openKefuItem(0, 1));
        vb.tvAccountStealByOther.setOnClickListener(view -> openKefuItem(0, 2));
        vb.tvDownloadLoginError.setOnClickListener(view -> openKefuItem(0, 3));
        vb.tvHowGetRoleId.setOnClickListener(view -> openKefuItem(0, 4));
        vb.tvGameInnerFloatBall.setOnClickListener(view -> openKefuItem(0, 5));
        vb.tvHowPlayInComputer.setOnClickListener(view -> openKefuItem(0, 6));
        vb.tvIOSSettingTrust.setOnClickListener(view -> openKefuItem(0, 7));
        vb.tvRechargeNotGet.setOnClickListener(view -> openKefuItem(1, 0));
        vb.tvPayLimitHow.setOnClickListener(view -> openKefuItem(1, 1));
        vb.tvHowRequestRechargeBack.setOnClickListener(view -> openKefuItem(2, 0));
        vb.tvRechargeBackGetTime.setOnClickListener(view -> openKefuItem(2, 1));
        vb.tvRechargeBackGetNotEqual.setOnClickListener(view -> openKefuItem(2, 2));
        vb.tvRechargeBackNotGetHow.setOnClickListener(view -> openKefuItem(3, 0));
        vb.tvCanNotRequestRechargeBack.setOnClickListener(view -> openKefuItem(3, 1));
        vb.tvToolRewardRequestMethod.setOnClickListener(view -> openKefuItem(3, 2));
        vb.tvRechargeBackGetMethod.setOnClickListener(view -> openKefuItem(3, 3));
    }

    private String readKefuJson() {
        try {
            // Language tag is read from default MMKV under LANGUAGE. Only "hant" selects
            // kefu.json; any other value, including the "hans" default, selects kefu_main.json.
            String lang = MMKV.defaultMMKV().decodeString("LANGUAGE", "hans");
            InputStream assetInputStream;
            if ("hant".equals(lang)) {
                assetInputStream = _mActivity.getAssets().open("kefu.json");
            } else {
                assetInputStream = _mActivity.getAssets().open("kefu_main.json");
            }
            // Sizes the buffer from available(), fills it with one read, and decodes it as UTF-8.
            int length = assetInputStream.available();
            byte[] bytes = new byte[length];
            assetInputStream.read(bytes);
            return new String(bytes, Charset.forName("utf8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void loadKefuItems() {
        final String jsonTxt = readKefuJson();
        // The TypeToken subclass carries the generic List type Gson needs; a plain List.class
        // would lose the element type.
        final Type kefuItemBeanListType = new KefuItemListTypeToken().getType();
        final List<? extends KefuItemBean> kefuItemBeanList = new Gson().fromJson(jsonTxt, kefuItemBeanListType);
        kefuItems = kefuItemBeanList;
    }

    private void bindContactInfo() {
        getBinding().llKefu.setVisibility(View.VISIBLE);
        InitDataVo initDV = InitModel.INSTANCE.getInitDV();
        InitDataVo.DataBean initBean = initDV == null ? null : initDV.getData();
        // Without init data only the online-service row stays visible; every other channel row and
        // its divider is hidden, including Facebook despite its constructor default.
        if (initBean == null) {
            FragmentKefuCenterNewBinding vb = getBinding();
            vb.llKefu.setVisibility(View.VISIBLE);
            vb.trQQ.setVisibility(View.GONE);
            vb.vKefuQQ.setVisibility(View.GONE);

            vb.trKefu.setVisibility(View.VISIBLE);
            vb.vKefuOnline.setVisibility(View.GONE);

            vb.trQQGroup.setVisibility(View.GONE);
            vb.vQQGroup.setVisibility(View.GONE);

            vb.trEmail.setVisibility(View.GONE);
            vb.vEmail.setVisibility(View.GONE);

            vb.trFacebook.setVisibility(View.GONE);
            vb.vFacebook.setVisibility(View.GONE);

            vb.trWechat.setVisibility(View.GONE);
            vb.vWechat.setVisibility(View.GONE);


            vb.trSina.setVisibility(View.GONE);
            vb.vSina.setVisibility(View.GONE);

            vb.trLine.setVisibility(View.GONE);

        } else {
            // Each value is normalised from null to "" so the length checks below and the click
            // handlers never see null.
            qqQun = initBean.getQq_qun() == null ? "" : initBean.getQq_qun();
            facebook = initBean.facebook == null ? "" : initBean.facebook;
            lineMessage = initBean.line_message == null ? "" : initBean.line_message;
            sinaWeibo = initBean.sina_weibo == null ? "" : initBean.sina_weibo;
            wxGzh = initBean.wx_gzh == null ? "" : initBean.wx_gzh;
            email = initBean.getEmail() == null ? "" : initBean.getEmail();
            qq = initBean.getQq() == null ? "" : initBean.getQq();

            FragmentKefuCenterNewBinding vb = getBinding();

            // Show flags are compared as the string "1". When QQ is enabled and present, the QQ
            // row replaces the online-service row while the online divider stays visible;
            // otherwise these rows keep their layout visibility.
            if ("1".equals(initBean.getQq_show()) && qq.length() > 0) {
                vb.trQQ.setVisibility(View.VISIBLE);
                vb.vKefuQQ.setVisibility(View.VISIBLE);

                vb.trKefu.setVisibility(View.GONE);
                vb.vKefuOnline.setVisibility(View.VISIBLE);

                vb.tvQQ.setText(qq);
            }

            if ("1".equals(initBean.getQq_qun_show()) && qqQun.length() > 0) {
                vb.trQQGroup.setVisibility(View.VISIBLE);
                vb.vQQGroup.setVisibility(View.VISIBLE);

                vb.tvQQGroupNum.setText(qqQun);
            } else {
                vb.trQQGroup.setVisibility(View.GONE);
                vb.vQQGroup.setVisibility(View.GONE);
            }

            if ("1".equals(initBean.getEmail_show()) && email.length() > 0) {
                vb.trEmail.setVisibility(View.VISIBLE);
                vb.tvEmail.setText(email);

                vb.vEmail.setVisibility(View.VISIBLE);
            } else {
                vb.trEmail.setVisibility(View.GONE);

                vb.vEmail.setVisibility(View.VISIBLE);
            }

            // Facebook, LINE, Sina and WeChat have no show flag; an empty value alone hides the
            // row.
            if (facebook.length() == 0) {
                vb.trFacebook.setVisibility(View.GONE);

                vb.vFacebook.setVisibility(View.GONE);
            } else {
                vb.trFacebook.setVisibility(View.VISIBLE);

                vb.vFacebook.setVisibility(View.VISIBLE);
                vb.tvFacebook.setText(facebook);
            }

            if (lineMessage.length() == 0) {
                vb.trLine.setVisibility(View.GONE);
            } else {
                vb.trLine.setVisibility(View.VISIBLE);
                vb.tvLine.setText(lineMessage);
            }

            if (sinaWeibo.length() > 0) {
                vb.trSina.setVisibility(View.VISIBLE);
                vb.tvSina.setText(sinaWeibo);

                vb.vSina.setVisibility(View.VISIBLE);
            } else {
                vb.trSina.setVisibility(View.GONE);

                vb.vSina.setVisibility(View.GONE);
            }

            if (wxGzh.length() > 0) {
                vb.trWechat.setVisibility(View.VISIBLE);
                vb.vWechat.setVisibility(View.VISIBLE);
                vb.tvWechat.setText(wxGzh);
            } else {
                vb.trWechat.setVisibility(View.GONE);
                vb.vWechat.setVisibility(View.GONE);
            }
        }
    }

    private void openFacebook() {
        try {
            String url;
            if (StringsKt.startsWith(facebook, "http", false)) {
                url = "fb://facewebmodal/f?href=" + facebook;
            } else {
                url = "fb://facewebmodal/f?href=https://www.facebook.com/" + facebook + "/";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // With no activity there is no PackageManager, which is treated the same as zero
            // matching apps.
            PackageManager pm = null;
            if (activity != null) {
                pm = activity.getPackageManager();
            }
            // Fall back to the web page when no app can handle the fb:// link
            if ((pm == null ? 0 : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size()) == 0) {
                // The same prefix rule as above decides between the full URL and the page-name
                // form for the https data on the reused intent.
                if (StringsKt.startsWith(facebook, "http", false)) {
                    intent.setData(Uri.parse(facebook));
                } else {
                    intent.setData(Uri.parse("https://www.facebook.com/" + facebook + "/"));
                }
            }
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            ToastT.showError("打开Facebook App 失败");
        }
    }

    /**
     * groupIndex must be within kefuItems. The whole group's title and item list go to
     * KefuItemFragment together with itemIndex.
     */
    private void openKefuItem(int groupIndex, int itemIndex) {
        final KefuItemBean kefuItemBean = kefuItems.get(groupIndex);
        KefuItemFragment fragment = KefuItemFragment.Companion.newInstance(kefuItemBean.getTitle(), itemIndex, kefuItemBean.getItems());
        startFragment(fragment);
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public @Nullable
    Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_kefu_center_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Order matters: the binding must be set before initClickListeners and bindContactInfo
        // call getBinding, and showSuccess runs only after the rows are wired and filled.
        super.initView(savedInstanceState);
        FragmentKefuCenterNewBinding vb = FragmentKefuCenterNewBinding.bind(mRootView);
        setBinding(vb);
        initClickListeners();
        bindContactInfo();
        showSuccess();

    }

    @NotNull
    public FragmentKefuCenterNewBinding getBinding() {
        return vb;
    }

    public void setBinding(@NotNull FragmentKefuCenterNewBinding vb) {
        this.vb = vb;
    }

}
