package com.sy277.app.core.view.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.message.MessagePageVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.message.holder.MessageItemInfoHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.message.MessageViewModel;
import com.sy277.app.db.table.message.MessageDbHelper;
import com.sy277.app.db.table.message.MessageVo;

import java.util.List;

import app.pay.callback.BaseCallback;

/**
 * The message centre: the messages kept on this device (MessageDbHelper), newest first, one kind
 * at a time. The tabs above the list pick the kind (1 notices, 2 comment replies, 3 system, 4
 * game) and show its unread count; MessageItemInfoHolder draws a row by the kind it reads from
 * tag_first and marks the row read. On opening, the newest messages of every kind are fetched from
 * the server and kept; a message shown unread is fetched once more (message_info), which tells the
 * server it was read.
 */
public class MessageMainFragment extends BaseListFragment<MessageViewModel> {
    private static final int[] TAB_TITLES = {R.string.gonggao, R.string.hudongxiaoxi,
            R.string.xitongxiaoxi, R.string.youxi};

    private TextView[] tabViews;
    private int messageType = 1;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(MessageVo.class, new MessageItemInfoHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
                .setTag(R.id.tag_first, messageType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.xiaoxizhongxin));
        setPullRefreshEnabled(false);
        setLoadMoreEnabled(false);

        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_main_message, null);
        tabViews = new TextView[]{header.findViewById(R.id.tv_tab_1), header.findViewById(R.id.tv_tab_2),
                header.findViewById(R.id.tv_tab_3), header.findViewById(R.id.tv_tab_4)};
        for (int i = 0; i < tabViews.length; i++) {
            final int type = i + 1;
            tabViews[i].setOnClickListener(v -> showMessages(type));
        }
        addHeaderView(header);
        showMessages(messageType);
        loadMessages();
    }

    /**
     * Keeps the first page of the user's messages of every kind: a message kept before keeps its
     * row and its read mark.
     */
    private void loadMessages() {
        if (mViewModel == null)
            return;
        mViewModel.requestMessagePage(1, 0, new BaseCallback<MessagePageVo>() {
            @Override
            public void onSuccess(MessagePageVo vo) {
                if (vo == null)
                    return;
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                MessageDbHelper helper = MessageDbHelper.getInstance();
                List<MessageVo> kept = helper.getAllMessages();
                for (MessageVo message : vo.getData()) {
                    for (MessageVo old : kept) {
                        if (old.getMessage_id() == message.getMessage_id() && old.getUid() == message.getUid()) {
                            message.setId(old.getId());
                            message.setMessage_is_read(Math.max(old.getMessage_is_read(), message.getMessage_is_read()));
                        }
                    }
                    helper.saveMessageVo(message);
                }
                showMessages(messageType);
            }
        });
    }

    /**
     * Shows the messages of one kind. The rows' holders read the kind once, when their views are
     * made, so each kind gets a new adapter.
     */
    private void showMessages(int type) {
        messageType = type;
        MessageDbHelper helper = MessageDbHelper.getInstance();
        for (int i = 0; i < tabViews.length; i++) {
            long unread = helper.getUnReadMessageCount(i + 1);
            String title = getS(TAB_TITLES[i]);
            tabViews[i].setText(unread > 0 ? title + " (" + unread + ")" : title);
            tabViews[i].setTextColor(ContextCompat.getColor(_mActivity,
                    i + 1 == type ? R.color.color_3478f6 : R.color.color_666666));
        }
        mDelegateAdapter = createAdapter();
        mRecyclerView.setAdapter(mDelegateAdapter);
        List<MessageVo> list = helper.getAllMessages(type);
        if (list == null || list.isEmpty()) {
            addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
        } else {
            addAllData(list);
            for (MessageVo message : list) {
                if (message.getMessage_is_read() == 0 && message.getMessage_id() > 0 && mViewModel != null) {
                    mViewModel.requestMessageDetail(message.getMessage_id(), null);
                }
            }
        }
        notifyData();
    }
}
