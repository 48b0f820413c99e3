/*
 * Hosts a customer-service chat whose conversation is drawn by a shared ScrollWebView taken from
 * QKService, while native widgets only collect input and pass it to page JavaScript. Text and
 * picked images leave through webView.loadUrl calls to sendMessage, and replies arrive as
 * broadcasts that registerReceivers routes to close, connection-state, image, URL and badge
 * handlers. onCreate must assign webView before initViews, because initViews attaches listeners to
 * it and moves it into the layout. connectState, set from those broadcasts and from QKService at
 * creation, decides whether leaving asks the page to close or finishes at once.
 */
package com.qk.plugin.customservice.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.qk.plugin.customservice.CustomServiceBean;
import com.qk.plugin.customservice.customview.ScrollWebView;
import com.qk.plugin.customservice.service.QKService;
import com.qk.plugin.customservice.viewpager.EmotionAdapter;
import com.qk.plugin.photopicker.view.PhotoPickerActivity;

import emotion.EmotionInputHelper;

import com.bumptech.glide.Glide;

import keyboard.EmotionKeyboardHelper;

import app.sdk.DeviceBitmapUtils;
import app.sdk.ResourceUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 客服聊天界面
 */
public class ChatActivity extends FragmentActivity implements View.OnClickListener, ScrollWebView.ScrollListener {

    // WebView
    private ScrollWebView webView;

    private EditText editText;
    private Button sendButton;

    private LinearLayout webContainer;

    // 发表情的按钮
    private ImageView emotionButton;
    // 发图片的按钮
    private ImageView addButton;

    private BroadcastReceiver receiver;

    private EmotionKeyboardHelper chatHelper;

    /**
     * Set to "1" for text and "2" for images; openPhotoPicker sets it before the picker opens, so
     * onActivityResult reuses the value as the second sendMessage argument.
     */
    private String sendType;

    /**
     * Forwarded as the currentColor extra to UserDetailActivity and PhotoPickerActivity.
     */
    private int currentColor;

    private TextView titleView;
    private LinearLayout connectLayout;
    private Button userDetailButton;
    private Button backButton;

    /**
     * 1 is connecting, 2 connected and 3 failed. It starts at 3, so exitChat finishes directly
     * until a state of 2 arrives.
     */
    private int connectState = 3;

    /**
     * Static, so it holds whatever the latest onCreate or onDestroy of any instance wrote; read
     * through isActive().
     */
    private static boolean active = false;

    // 初始化控件
    private void initViews() {
        RelativeLayout chatTitleLayout = findViewById(ResourceUtils.getViewId(this,"rl_chat_title"));
        // 表情布局
        emotionLayout = (FrameLayout) findViewById(ResourceUtils.getViewId(this,"emotion_layout"));
        // Needs webView to be assigned already in onCreate; a null here throws before any view is
        // set up.
        webView.setOnScrollChangeListener(this);
        // 输入框
        editText = findViewById(ResourceUtils.getViewId(this,"edit_text"));
        editText.addTextChangedListener(new ReplyInputWatcher());
        // 表情按钮
        emotionButton = findViewById(ResourceUtils.getViewId(this,"img_reply_layout_emotion"));
        // 添加按钮
        addButton = findViewById(ResourceUtils.getViewId(this,"img_reply_layout_add"));

        // The add button stays hidden until storage read permission is granted. The request uses
        // code 1, its answer arrives in onRequestPermissionsResult, and that method shows or hides
        // the button again. A thrown exception also leaves the button hidden.
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                addButton.setVisibility(View.GONE);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            addButton.setVisibility(View.GONE);
        }

        addButton.setOnClickListener(this);

        // 发送按钮
        sendButton = findViewById(ResourceUtils.getViewId(this,"btn_send"));
        sendButton.setOnClickListener(this);

        // The helper links the emotion panel, the edit text and the content view; sendTextMessage
        // and onBackPressed depend on its hideEmotionLayout.
        chatHelper = EmotionKeyboardHelper.with(this)
                .setEmotionLayout(emotionLayout)
                .bindContentView(webView)
                .bindEditText(editText)
                .bindEmotionButton(emotionButton)
                .build();

        initEmotions();
        initPictureButton();

        titleView = findViewById(ResourceUtils.getViewId(this,"txt_chat_title"));
        connectLayout = findViewById(ResourceUtils.getViewId(this,"ll_chat_connect"));
        userDetailButton = findViewById(ResourceUtils.getViewId(this,"btn_chat_user_detail"));
        userDetailButton.setOnClickListener(this);
        backButton = findViewById(ResourceUtils.getViewId(this,"btn_chat_back"));
        backButton.setOnClickListener(this);

        // 把已创建的WebView添加到线性布局里面
        webContainer = findViewById(ResourceUtils.getViewId(this,"rl_wb_chat"));
        LinearLayout.LayoutParams webLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is shared through QKService and may still sit in a previous container, cast
        // here as a LinearLayout. A view can have only one parent, so addView would throw
        // IllegalStateException without this removal.
        if (webView.getParent() != null) {
            ((LinearLayout)webView.getParent()).removeView(webView);
        }
        webContainer.addView(webView, webLp);
    }

    private FrameLayout emotionLayout;

    /**
     * what 1 hides the add button and what 2 shows it. Built with no Looper argument, so it binds
     * to the looper of the thread that creates the activity.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 关闭Button
                case 1:
                    addButton.setVisibility(View.GONE);
                    break;
                // 开启Button
                case 2:
                    addButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    @SuppressLint("InlinedApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // handleMessage is called directly instead of sending the message, so the visibility
        // change runs at once on the calling thread. requestCode is not checked; only the first
        // grant result decides.
        Message msg = new Message();
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("qk.cs", "Request Permission Successed");
            msg.what = 2;
            uiHandler.handleMessage(msg);
        } else {
            Log.e("qk.cs", "Request Permission Failed, Please Open Setting");
            msg.what = 1;
            uiHandler.handleMessage(msg);
        }
    }

    public static boolean isActive() {
        return active;
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // Each id is looked up by resource name through ResourceUtils on every click and compared
        // with the clicked view's id.
        if (v.getId() == ResourceUtils.getViewId(this,"btn_chat_back")) {
            // 点击返回按钮
            exitChat();
        } else if (v.getId() == ResourceUtils.getViewId(this,"btn_send")) {
            // 点击发送按钮
            sendTextMessage();
        } else if (v.getId() == ResourceUtils.getViewId(this,"img_reply_layout_add")) {
            openPhotoPicker();
        } else if (v.getId() == ResourceUtils.getViewId(this,"btn_chat_user_detail")) {
            // Puts back the normal contacts drawable, replacing the one set by a
            // QK_CS_JS_SHOW_CLICK_HOT broadcast.
            userDetailButton.setBackgroundResource(ResourceUtils.getDrawableId(this,"qk_cs_contacts"));
            //点击访客详情按钮
            Intent intent = new Intent(this, UserDetailActivity.class);
            intent.putExtra("currentColor", currentColor);
            startActivity(intent);
            this.overridePendingTransition(ResourceUtils.getAnimId(this,"qk_cs_in_from_right"), ResourceUtils.getAnimId(this,"qk_cs_remain"));
        }
    }

    private void openPhotoPicker() {
        sendType = "2";
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("currentColor", currentColor);
        // Request code 201 is matched in onActivityResult, which sends every returned path as
        // base64.
        startActivityForResult(intent, 201);
        this.overridePendingTransition(ResourceUtils.getAnimId(this,"qk_cs_in_from_bottom"), ResourceUtils.getAnimId(this,"qk_cs_remain"));
    }

    // 转义JS字符串中的特殊字符
    private static String escapeJs(String text) {
        // The result is placed inside a single-quoted JavaScript literal. Backslashes are doubled
        // first so the backslashes added later for quotes and line breaks are not doubled again;
        // for example it's becomes it\'s, and a line break becomes the two characters \n.
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 发送文字
    private void sendTextMessage() {
        // trim() is used only for the emptiness test, so "  hi " is sent with its spaces and "   "
        // is not sent at all.
        sendType = "1";
        String msg = editText.getText().toString();
        // 不允许发送空内容
        if (!TextUtils.isEmpty(msg.trim())) {
            // 清空输入框
            editText.setText("");
            // The last argument is always the constant 1; the text goes through escapeJs so quotes
            // cannot end the literal.
            webView.loadUrl("javascript:sendMessage('" + escapeJs(msg) + "','" + sendType + "',"
                    + 1 + ");");
            chatHelper.hideEmotionLayout();
        }
    }

    // 初始化表情,并设置表情
    private void initEmotions() {
        // 解析表情
        int count = DeviceBitmapUtils.getAssetCount(this, "ems") - 1;
        // Emotions fill pages of 20, so the page count is count divided by 20, rounded up: 45
        // gives 2 full pages plus 1, so 3; 40 gives exactly 2; 0 gives no pages.
        int pagerCount;
        if (count % 20 == 0) {
            pagerCount = count / 20;
        } else {
            pagerCount = count / 20 + 1;
        }
        // 初始化Adapter
        EmotionAdapter emotionAdapter = new EmotionAdapter(getSupportFragmentManager(),pagerCount);
        ViewPager viewPager = findViewById(ResourceUtils.getViewId(this,"pager"));
        viewPager.setAdapter(emotionAdapter);
        viewPager.setCurrentItem(0);
        // 把editText传到emotionHelper对象里，在点中表情时插入到光标处
        EmotionInputHelper.getInstance().bindEditText((EditText) findViewById(ResourceUtils.getViewId(this,"edit_text")));
        initPageIndicator(pagerCount, viewPager);
    }

    private void initPictureButton() {
        Button pictureBtn = findViewById(ResourceUtils.getViewId(this,"btn_replay_layout_pic"));
        // A second button inside the reply panel that opens the same picker as the add button.
        pictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker();
            }
        });
    }



    private RadioGroup replyRadioGroup;
    private RadioButton tipRadioButton;
    /**
     * 设置表情的小红点
     *
     * @param pagerCount
     *            小红点总数
     * @param viewPager
     *            页面
     */
    private void initPageIndicator(int pagerCount, ViewPager viewPager) {
        // Each dot's id equals its page index, so onPageSelected can call check(arg0) directly;
        // selecting page 2 checks the dot with id 2.
        replyRadioGroup = findViewById(ResourceUtils.getViewId(this,"rg_reply_layout"));
        // 动态添加小红点
        for (int i = 0; i < pagerCount; i++) {
            tipRadioButton = new RadioButton(this);
            // Sizes and margins here are raw pixels: 30 by 30 with 10 on the left and right.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(30, 30);
            params.setMargins(10, 0, 10, 0);
            tipRadioButton.setLayoutParams(params);
            // 设置ID
            tipRadioButton.setId(i);
            // button的样式，透明
            tipRadioButton.setButtonDrawable(getResources().getDrawable(ResourceUtils.getColorId(this,"qk_cs_transparent")));
            // 绘制的背景
            tipRadioButton
                    .setBackgroundResource(ResourceUtils.getDrawableId(this,"qk_cs_emotion_tip_points_selector"));
            // 设置不可点击，点击行为由viewPage负责
            tipRadioButton.setClickable(false);
            // Only the first dot starts checked, matching setCurrentItem(0) in initEmotions.
            if (i == 0) {
                tipRadioButton.setChecked(true);
            } else {
                tipRadioButton.setChecked(false);
            }
            // 把生成的radioButton添加到radioGroup里面
            replyRadioGroup.addView(tipRadioButton);
        }
        // 设置当前的ViewPager的页面改变时的监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                replyRadioGroup.check(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    // 监听输入框上的字符改变，设置按钮样式。
    class ReplyInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // TextUtils.isEmpty treats whitespace as content, so "   " highlights the button even
            // though sendTextMessage will not send it.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                // 按钮置灰
                sendButton.setBackgroundResource(ResourceUtils.getDrawableId(ChatActivity.this,"qk_cs_shape_button_reply_button_unclickable"));
                sendButton.setTextColor(getResources().getColor(ResourceUtils.getColorId(ChatActivity.this,"qk_cs_reply_button_text_disable")));
            } else {
                // 按钮高亮
                sendButton.setBackgroundResource(ResourceUtils.getDrawableId(ChatActivity.this,"qk_cs_shape_button_reply_button_clickable"));
                sendButton.setTextColor(getResources().getColor(ResourceUtils.getColorId(ChatActivity.this,"qk_cs_light_white")));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // 连接状态变化
    private void onConnectStateChanged(String state) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric state; numbers
        // other than 1, 2 and 3 change nothing. runOnUiThread runs at once when already on the
        // main thread and posts otherwise.
        switch (Integer.valueOf(state)) {
            case 1:
                // 连接中
                connectState = 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setVisibility(View.GONE);
                        connectLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case 2:
                // 连接成功
                connectState = 2;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setText(getResources().getString(ResourceUtils.getStringId(ChatActivity.this,"qk_cs_connect_success")));
                        titleView.setVisibility(View.VISIBLE);
                        connectLayout.setVisibility(View.GONE);
                        // 1s后显示该标题
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                titleView.setText(ResourceUtils.getStringId(ChatActivity.this,"qk_cs_title"));
                            }
                        }, 1000);
                    }
                });
                break;
            case 3:
                // 连接失败
                connectState = 3;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setText(getResources().getString(ResourceUtils.getStringId(ChatActivity.this,"qk_cs_connect_fail")));
                        titleView.setVisibility(View.VISIBLE);
                        connectLayout.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * msg is ignored; any close broadcast finishes the activity.
     */
    private void onCloseWindow(String msg) {
        finish();
    }

    /**
     * When connected, the keyboard and emotion panel are hidden and closeEvent() is called in the
     * page 250 ms later instead of finishing; finishing is then left to the QK_CS_JS_CLOSE_WINDOW
     * broadcast handled by onCloseWindow. In any other state it finishes at once.
     */
    private void exitChat() {
        // 关闭聊天窗口
        if (connectState == 2) {
            if (webView != null) {
                InputMethodManager manager = (InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                emotionLayout.setVisibility(View.GONE);
                // 调用H5页面返回方法
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:closeEvent()");
                    }
                }, 250);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onScrollBottom(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollTop(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrolling(int l, int t, int oldl, int oldt) {
        // t - oldt <= 0 means the content moved back toward the top or stayed still; for example t
        // 100 and oldt 140 give -40, which hides the keyboard and panel.
        if (t - oldt <= 0) {
            // 隐藏软键盘和表情布局
            InputMethodManager manager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            emotionLayout.setVisibility(View.GONE);
        }
    }

    private void registerReceivers() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each action is tested separately rather than with else-if, so exactly one
                // matching branch runs for a given action.
                String action = intent.getAction();
                if ("QK_CS_JS_CLOSE_WINDOW".equals(action)) {
                    String msg = intent.getStringExtra("msg");
                    onCloseWindow(msg);
                }
                if ("QK_CS_JS_CONNECT_STATE_CHANGED".equals(action)) {
                    String state = intent.getStringExtra("state");
                    onConnectStateChanged(state);
                }
                if ("QK_CS_JS_OPEN_IMAGE".equals(action)) {
                    String url = intent.getStringExtra("url");
                    showImage(url);
                }
                if ("QK_CS_JS_OPEN_URL".equals(action)) {
                    String url = intent.getStringExtra("url");
                    openUrl(url);
                }
                if ("QK_CS_JS_SHOW_CLICK_HOT".equals(action)) {
                    userDetailButton.setBackgroundResource(ResourceUtils.getDrawableId(ChatActivity.this,"qk_cs_contacts_click_hot"));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("QK_CS_JS_CLOSE_WINDOW");
        filter.addAction("QK_CS_JS_CONNECT_STATE_CHANGED");
        filter.addAction("QK_CS_JS_OPEN_IMAGE");
        filter.addAction("QK_CS_JS_OPEN_URL");
        filter.addAction("QK_CS_JS_SHOW_CLICK_HOT");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; only this app's broadcasts
        // reach the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceivers() {
        // 注销所有的广播
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showImage(final String url) {
        // A value containing "http" is loaded by Glide, which fills the view asynchronously with a
        // placeholder first; any other value is decoded as base64 image data. Both end in a
        // full-screen dialog.
        if(url == null || url.length() <= 0) {
            Log.e("qk.cs", "img url is empty");
            return;
        }
        final PhotoView imageView = new PhotoView(this);
        if(url.contains("http")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(ChatActivity.this).load(url)
                            .placeholder(ResourceUtils.getDrawableId(ChatActivity.this, "qk_cs_default_pic"))
                            .into(imageView);
                    DeviceBitmapUtils.showFullScreenDialog(ChatActivity.this, imageView);
                }
            });
        } else {
            imageView.setImageBitmap(DeviceBitmapUtils.decodeBase64Bitmap(url));
            DeviceBitmapUtils.showFullScreenDialog(this, imageView);
        }
    }

    private void openUrl(final String url) {
        // Moves the start of OtherActivity onto the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    openOtherPage(url);
            }
        });
    }

    private void openOtherPage(String url) {
        Intent intent = new Intent(this, OtherActivity.class);
        intent.putExtra("load_url", url);
        // Request code 202 is matched in onActivityResult, which passes the returned "msg" to the
        // page's endFromOutPage.
        startActivityForResult(intent, 202);
        this.overridePendingTransition(ResourceUtils.getAnimId(this,"qk_cs_in_from_right"), ResourceUtils.getAnimId(this,"qk_cs_remain"));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For code 201 each picked path is encoded and sent as its own sendMessage call, in list
        // order, using the sendType set by openPhotoPicker.
        if (resultCode == RESULT_OK && requestCode == 201) {
            if(data != null) {
                List<String> imageList = data.getStringArrayListExtra("photo_picker_photo_url");
                for (String path : imageList) {
                    String base64String = DeviceBitmapUtils.encodeBitmapToBase64(path);
                    webView.loadUrl("javascript:sendMessage('" + base64String + "','" + sendType + "',"
                            + 1 + ");");
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 202) {
            String msg = data.getStringExtra("msg");
            webView.loadUrl("javascript:endFromOutPage('" + escapeJs(msg) + "')");
            // Scrolls down by one view height from the current position so the newest content
            // comes into view.
            webView.scrollTo(0, webView.getHeight() + webView.getScrollY());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the emotion panel; exitChat runs only when hideEmotionLayout reports
        // that nothing was hidden.
        if (!chatHelper.hideEmotionLayout()) {
            exitChat();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceUtils.getLayoutId(ChatActivity.this,"qk_cs_activity_chat"));
        active = true;
        CustomServiceBean.init(this);
        // Must come before initViews, which uses webView straight away.
        webView = (ScrollWebView) QKService.getWebView();
        initViews();
        registerReceivers();
        // Page links open in OtherActivity only if the network was available at creation;
        // otherwise the WebView keeps its current client.
        if(DeviceBitmapUtils.isNetworkAvailable(this)) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    openOtherPage(url);
                    return true;
                }
            });
        }

        // Picks up a connection reached before this screen opened; only state 2 is replayed, so
        // any other value leaves connectState at 3.
        int state = QKService.getConnectState();
        if(state == 2) {
            onConnectStateChanged("2");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        unregisterReceivers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is shared, so it is paused and resumed with this activity's lifecycle.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }
}
