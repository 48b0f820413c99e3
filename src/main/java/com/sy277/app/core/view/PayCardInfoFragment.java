/*
 * Shows a game's paid card from values that newInstance copies into the fragment arguments.
 * initView reads them back, sets the card name as the title and adds one padded text row per field
 * to the root LinearLayout. Empty usage and validity fall back to fixed texts, and the label row
 * appears only when a label is present.
 */
package com.sy277.app.core.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.game.GameInfoVo;

/**
 * A paid card of a game (card_type 2): its name as the title, then what it holds, how it is used,
 * how long it is valid and its price label.
 */
public class PayCardInfoFragment extends BaseFragment {

    public static PayCardInfoFragment newInstance(GameInfoVo.CardlistBean bean) {
        PayCardInfoFragment fragment = new PayCardInfoFragment();
        // Only these five strings are stored; the bean itself is not kept by the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("cardname", bean.getCardname());
        bundle.putString("cardcontent", bean.getCardcontent());
        bundle.putString("cardusage", bean.getCardusage());
        bundle.putString("youxiaoqi", bean.getYouxiaoqi());
        bundle.putString("label", bean.getLabel());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_card_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the screen keeps only its layout and gets no title or rows.
        if (args == null) return;
        initActionBackBarAndTitle(args.getString("cardname", ""));
        // mRootView is cast to LinearLayout, so fragment_pay_card_info must have a LinearLayout
        // root.
        LinearLayout root = (LinearLayout) mRootView;
        // Card content has no fallback text; a missing value gives an empty row.
        addLine(root, args.getString("cardcontent"));
        String usage = args.getString("cardusage");
        addLine(root, TextUtils.isEmpty(usage) ? getS(R.string.qingzaiyouxineiduihuanshiyong) : usage);
        String time = args.getString("youxiaoqi");
        addLine(root, TextUtils.isEmpty(time) ? getS(R.string.wuxianzhi) : time);
        if (!TextUtils.isEmpty(args.getString("label"))) {
            addLine(root, args.getString("label"));
        }
    }

    private void addLine(LinearLayout root, String text) {
        TextView textView = new TextView(_mActivity);
        textView.setText(text);
        // 16dp on the sides and 8dp above and below, scaled by the density field.
        textView.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        root.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
