/*
 * Shows a secondary web page in its own WebView, loaded from the "load_url" extra, and reports
 * back to the chat through a JavaScript bridge named CallAndroidFunc. When the page calls
 * endPage(text), the text is returned as the "msg" result with RESULT_OK and the page closes. Page
 * file inputs pass through FileChooserChromeClient, which keeps the WebView's callback and opens a
 * chooser that mixes a gallery pick with camera apps. onActivityResult (request code 1) then
 * passes the chosen URIs back through handleFileChooserResult. closePage blanks and destroys the
 * WebView before finishing.
 */
package com.qk.plugin.customservice.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.sdk.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class OtherActivity extends FragmentActivity {

    private RelativeLayout titleLayout;
    private TextView titleView;
    private WebView webView;

    /**
     * A MediaStore entry created before the chooser opens; camera apps write into it, and it is
     * returned when the result carries no data.
     */
    private Uri cameraImageUri;
    private ValueCallback<Uri> uploadCallback;
    /**
     * The single pending file-chooser callback; it is cleared after each delivery so it is never
     * answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private void initViews() {
        titleLayout = findViewById(ResourceUtils.getViewId(this, "rl_other_title"));
        int currentColor = getIntent().getIntExtra("currentColor", 0);
        // The extra is used as a resource id; with the default 0, setBackgroundResource removes
        // the background.
        titleLayout.setBackgroundResource(currentColor);

        titleView = findViewById(ResourceUtils.getViewId(this, "txt_other_title"));
        webView = findViewById(ResourceUtils.getViewId(this, "wb_other"));
    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new FileChooserChromeClient());
        // Makes JsBridge available to the page as CallAndroidFunc; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new JsBridge(), "CallAndroidFunc");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.loadUrl(getIntent().getStringExtra("load_url"));
    }

    @SuppressLint("NewApi")
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a pending callback is handled; anything else is ignored.
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            // No data with RESULT_OK is treated as a camera capture, so the prepared
            // cameraImageUri is returned.
            if (data == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When both clip data and a data string are present, the single URI from the data
                // string replaces the clip-data list.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (results != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            // Cancellation or an empty result still answers the callback with null; the WebView
            // expects every onShowFileChooser callback to be answered.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void openImageChooser() {
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                , "CustomService");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // The file is never created; it only supplies a timestamped display name, and the image
        // goes to the MediaStore URI.
        File file = new File(imageStorageDir + File.separator
                + "IMG_" + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Camera
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit intent per camera app, each told to write into cameraImageUri and given
        // read and write access to it.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(intent);
        }

        // Filesystem
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");

        // Chooser
        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(ResourceUtils.getStringId(OtherActivity.this, "qk_cs_pick_photo")));
        // The camera intents appear as extra choices next to the gallery pick; the result comes
        // back under request code 1.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, 1);
    }

    public void doClick(View v) {
        closePage();
    }

    class FileChooserChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity must answer the callback later, which
            // handleFileChooserResult does.
            OtherActivity.this.filePathCallback = filePathCallback;
            openImageChooser();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleView.setText(title);
        }
    }

    class JsBridge {
        @JavascriptInterface // 一定要加上注解😄
        public void endPage(String text) {
            Intent intent = new Intent();
            intent.putExtra("msg", text);
            OtherActivity.this.setResult(RESULT_OK, intent);

            OtherActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closePage();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (null == uploadCallback && null == filePathCallback) return;
            // Only the uploadCallback path uses result; when filePathCallback is set, the whole
            // result goes to handleFileChooserResult.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                if (result == null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                } else {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            }
        }
    }

    private void closePage() {
        if(webView != null) {
            // Loading about:blank before destroy stops the page; webView is then set to null so
            // onPause, onResume and a repeat closePage skip it.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        finish();
        // Called after finish to play the slide-out exit animation.
        this.overridePendingTransition(ResourceUtils.getAnimId(this,"qk_cs_remain"), ResourceUtils.getAnimId(this,"qk_cs_out_from_right"));
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(OtherActivity.this, "qk_cs_activity_other"));
        initViews();
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
