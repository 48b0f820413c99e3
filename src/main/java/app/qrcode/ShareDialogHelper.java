/*
 * Shows bottom-sheet share dialogs and sends their content to a WeChat chat, the WeChat timeline,
 * QQ, Qzone or the clipboard. showInviteDialog drives the invite flow from an InviteDataInfoVo and
 * also renders a QR code of its url. A long press on that code opens a second dialog that saves
 * the bitmap to the app image directory. showShareUrlDialog drives a plainer flow from a title,
 * content, domain and icon URL. Each button handler calls a shared send method and then dismisses
 * its dialog, while QQ and Qzone results come back through one IUiListener that forwards to the
 * ShareCallback given at construction.
 */
package app.qrcode;

import a8.ClipboardUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.sy277.app.App;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import com.sy277.app.core.ui.dialog.CustomDialog;
import storage.AppStorage;
import v7.StatisticsManager;
import utils.ApkInstaller;
import utils.FileNameUtils;
import utils.ImageFileUtils;
import com.sy277.app.core.tool.ToastT;

import screen.ScreenUtils;

public class ShareDialogHelper {
    private Activity activity;
    /**
     * Both SDK clients are created once per helper in the constructor and are public, so code
     * outside the helper can reach the same instances that the share calls use.
     */
    public Tencent tencent;
    public IWXAPI wxApi;
    /**
     * May be null; each method of qqListener checks it before forwarding, so a null callback just
     * drops QQ and Qzone results.
     */
    private ShareCallback callback;

    /**
     * Cached and reused across calls to showInviteDialog; qrDialog is cached the same way by
     * showSaveQrDialog.
     */
    private CustomDialog inviteDialog;
    private CustomDialog qrDialog;

    /**
     * The activity is kept for the helper's lifetime and serves as the context for dialogs,
     * toasts, the clipboard, package checks and both SDK clients.
     */
    public ShareDialogHelper(Activity activity, ShareCallback callback) {
        this.activity = activity;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        this.callback = callback;
    }

    public void showInviteDialog(InviteDataVo.InviteDataInfoVo vo) {
        //通用邀请好友对话框
        if (vo == null) return;

        // url feeds the share links, the QR code and the saved file name, and icon becomes the
        // thumbnail or image URL for every share target.
        final String url = vo.getUrl();
        final String icon = vo.getIcon();

        // The dialog is built only on the first call. The listeners and QR image are bound on
        // every call, so they use that call's url, vo and icon.
        if (inviteDialog == null) {
            inviteDialog = new CustomDialog(
                    activity,
                    LayoutInflater.from(activity)
                            .inflate(R.layout.layout_dialog_invite_friend, null),
                    ScreenUtils.getScreenWidth(activity),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
        }

        View btnShareCircle = inviteDialog.findViewById(R.id.btn_share_circle);
        btnShareCircle.setOnClickListener(view -> onInviteCircleClick(url, vo, icon, view));

        View btnShareWx = inviteDialog.findViewById(R.id.btn_share_wechat);
        btnShareWx.setOnClickListener(view -> onInviteWechatClick(url, vo, icon, view));

        View btnShareQq = inviteDialog.findViewById(R.id.btn_share_qq);
        btnShareQq.setOnClickListener(view -> onInviteQqClick(url, vo, icon, view));

        View btnShareQzone = inviteDialog.findViewById(R.id.btn_share_qzone);
        btnShareQzone.setOnClickListener(view -> shareInviteToQzone(url, vo, icon, view));

        View btnShareCopy = inviteDialog.findViewById(R.id.btn_share_copy);
        btnShareCopy.setOnClickListener(view -> copyInviteLink(vo, view));

        ImageView ivQRCode = inviteDialog.findViewById(R.id.iv_qr_code);
        // On the first call the image view has not been laid out yet, so the measured width and
        // height passed here can be zero; on later calls they are the sizes from the previous
        // showing.
        final Bitmap qrBitmap = QrCodeUtils.createQrBitmap(activity, url, ivQRCode.getMeasuredWidth(), ivQRCode.getMeasuredHeight());
        ivQRCode.setImageBitmap(qrBitmap);
        // The long-press handler captures this call's bitmap and a file name derived from this
        // call's url.
        ivQRCode.setOnLongClickListener(v -> saveQrCodeOnLongClick(url, qrBitmap, v));

        inviteDialog.show();
    }

    /**
     * Unlike the invite dialog, a new dialog is built on every call, so each dialog's listeners
     * hold their own arguments and dismiss only that dialog.
     */
    public void showShareUrlDialog(String title, String content, String domain, String iconURL) {
        CustomDialog shareDialog = new CustomDialog(
                activity,
                LayoutInflater.from(activity)
                        .inflate(R.layout.layout_dialog_share_url_page, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );

        TextView btnShareCircle = shareDialog.findViewById(R.id.btn_share_circle);
        TextView btnShareWx = shareDialog.findViewById(R.id.btn_share_wechat);
        TextView btnShareQq = shareDialog.findViewById(R.id.btn_share_qq);
        TextView btnShareQzone = shareDialog.findViewById(R.id.btn_share_qzone);
        TextView btnShareCopy = shareDialog.findViewById(R.id.btn_share_copy);

        // Listeners are set right after show(); clicks are delivered on the main thread after this
        // method returns, so none can arrive before they are attached.
        shareDialog.show();

        btnShareCopy.setOnClickListener(view -> onCopyClick(title, content, domain, shareDialog, view));

        //微信朋友圈
        btnShareCircle.setOnClickListener(v -> onCircleClick(domain, title, content, iconURL, shareDialog, v));
        //微信好友
        btnShareWx.setOnClickListener(v -> onWechatClick(domain, title, content, iconURL, shareDialog, v));
        //QQ单独
        btnShareQq.setOnClickListener(v -> onQqClick(domain, title, content, iconURL, shareDialog, v));
        //QQ空间
        btnShareQzone.setOnClickListener(v -> onQzoneClick(domain, title, content, iconURL, shareDialog, v));

    }

    /**
     * Shared by shareToQq and shareToQzone, so the callback cannot tell which of the two targets
     * finished.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onError(uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }
    };

    /**
     * Returns the same listener instance that the QQ and Qzone requests were sent with.
     */
    public IUiListener getQqListener() {
        return qqListener;
    }

    /**
     * Packs request type 1, title, summary, link and image URL into a Bundle for the QQ SDK. Any
     * exception is printed and swallowed, and the callback is not told about it.
     */
    private void shareToQq(String url, String title, String content, String iconURL) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", title);
            bundle.putString("summary", content);
            bundle.putString("targetUrl", url);
            bundle.putString("imageUrl", iconURL);
            tencent.shareToQQ(activity, bundle, qqListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToQzone(String url, String title, String content, String iconURL) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", title);
            bundle.putString("targetUrl", url);
            bundle.putString("summary", content);
            bundle.putString("imageUrl", iconURL);
            ArrayList<String> imageUrl = new ArrayList<>();
            imageUrl.add(iconURL);
            // This list is stored under the same key as the string put above, and a Bundle holds
            // one value per key, so only the one-element list reaches shareToQzone.
            bundle.putStringArrayList("imageUrl", imageUrl);
            tencent.shareToQzone(activity, bundle, qqListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creation and button wiring happen only while qrDialog is null, so the save button keeps the
     * bitmap and pathname from that call; later calls reuse the same dialog and bindings and only
     * show it.
     */
    protected void showSaveQrDialog(Bitmap bitmap, String pathname) {
        if (qrDialog == null) {
            qrDialog = new CustomDialog(
                    activity,
                    LayoutInflater.from(activity)
                            .inflate(R.layout.layout_dialog_tip, null),
                    ScreenUtils.getScreenWidth(activity),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );

            View btnSave = qrDialog.findViewById(R.id.tv_save_pic);
            btnSave.setOnClickListener(view -> saveQrPicture(bitmap, pathname, view));

            View btnCancel = qrDialog.findViewById(R.id.tv_cancel);
            btnCancel.setOnClickListener(v -> dismissQrDialog(v));
        }
        qrDialog.show();
    }

    /**
     * Sends a web-page message to a WeChat chat, with ?from=wx appended to url, so a url of
     * /invite becomes /invite?from=wx. The request goes out from the download callback, so this
     * method returns, and the caller dismisses its dialog, before WeChat is reached.
     */
    private void shareWebToWxSession(final String url, final String title, final String content, final String iconURL) {
        if (wxApi == null) return;
        try {
            // When WeChat is not installed, only a warning toast appears and nothing is sent.
            if (isWeChatInstalled()) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url + "?from=wx";
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;

                // The thumbnail is downloaded before the request is sent. If the download fails,
                // or the body is null, the request is sent without a thumbnail.
                OkGo.get(iconURL).execute(new BitmapCallback() {
                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        // Reuses onSuccess as the single send path for both outcomes.
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        // The thumbnail is converted through ClipboardUtils.bitmapToBytes with the
                        // argument 32L before being attached.
                        if (bitmap != null) msg.thumbData = ClipboardUtils.bitmapToBytes(bitmap, 32L);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds becomes the request's transaction
                        // string.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                    }
                });
            } else {
                ToastT.showWarning(activity, App.getResourceString(R.string.niweianzhuangweixin));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same flow as shareWebToWxSession, including the ?from=wx suffix and the thumbnail download,
     * but the request targets the timeline scene.
     */
    private void shareWebToWxTimeline(final String url, final String title, final String content, final String iconURL) {
        if (wxApi == null) return;
        try {
            if (isWeChatInstalled()) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url + "?from=wx";
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                OkGo.get(iconURL).execute(new BitmapCallback() {
                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        if (bitmap != null) msg.thumbData = ClipboardUtils.bitmapToBytes(bitmap, 32L);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                });
            } else {
                ToastT.showWarning(activity, App.getResourceString(R.string.niweianzhuangweixin));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a stat event and writes the bitmap under the app image directory with pathname as
     * its file name. Only a non-empty returned path counts as success and triggers the gallery
     * notice. The QR dialog is closed whether or not saving worked.
     */
    private void saveQrPicture(Bitmap bitmap, String pathname, View view) {
        StatisticsManager.getInstance().addStat(6, 91, 6);
        String path = ImageFileUtils.saveBitmap(bitmap, AppStorage.getInstance().getImageDir().getPath(), pathname);
        if (!TextUtils.isEmpty(path)) {
            ImageFileUtils.notifyGallery(activity, path, pathname);

            ToastT.showSuccess(activity, App.getResourceString(R.string.erweimabaocunchenggong));
        } else {
            ToastT.showError(activity, App.getResourceString(R.string.baocunshibai));
        }

        if (qrDialog != null && qrDialog.isShowing()) {
            qrDialog.dismiss();
        }
    }

    /**
     * Bound to the cancel button; closes the QR dialog only if it exists and is showing.
     */
    private void dismissQrDialog(View view) {
        if (qrDialog != null && qrDialog.isShowing()) {
            qrDialog.dismiss();
        }
    }

    private boolean isWeChatInstalled() {
        // Decides by package name through ApkInstaller.
        return ApkInstaller.isInstalled(activity, "com.tencent.mm");
    }

    /**
     * The file name is url passed through FileNameUtils plus .png. Returning false reports the
     * long press as not consumed.
     */
    private boolean saveQrCodeOnLongClick(String url, Bitmap bitmap, View v) {
        String filename = FileNameUtils.toFileName(url) + ".png";
        showSaveQrDialog(bitmap, filename);
        return false;
    }

    /**
     * Builds the text as title, then content if non-empty, then domain, one per line. For example,
     * title A, empty content and domain d give A\nd, while content C gives A\nC\nd. The toast
     * shows only when the copy reports success; the dialog closes either way.
     */
    private void onCopyClick(String title, String content, String domain, CustomDialog shareDialog, View v) {
        String text = title;
        if (!TextUtils.isEmpty(content)) {
            text = title + "\n" + content;
        }
        text += "\n" + domain;

        if (ClipboardUtils.copyToClipboard(activity, text)) {
            ToastT.showNormal(activity, App.getResourceString(R.string.lianjieyifuzhi));
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * This and the three handlers below pass domain as the link url, then close the dialog they
     * were given without waiting for the share result.
     */
    private void onCircleClick(String domain, String title, String content, String iconURL, CustomDialog shareDialog, View v) {
        shareWebToWxTimeline(domain, title, content, iconURL);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void onWechatClick(String domain, String title, String content, String iconURL, CustomDialog shareDialog, View v) {
        shareWebToWxSession(domain, title, content, iconURL);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void onQqClick(String domain, String title, String content, String iconURL, CustomDialog shareDialog, View v) {
        shareToQq(domain, title, content, iconURL);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void onQzoneClick(String domain, String title, String content, String iconURL, CustomDialog shareDialog, View v) {
        shareToQzone(domain, title, content, iconURL);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    //邀请好友分享
    private void onInviteCircleClick(String url, InviteDataVo.InviteDataInfoVo vo, String iconURL, View view) {
        // Each invite handler records a stat whose third argument is its own number from 1 to 5
        // before sharing; saveQrPicture uses 6.
        StatisticsManager.getInstance().addStat(6, 91, 1);
        // The timeline share passes vo.getWx_group() as both the title and the description.
        shareWebToWxTimeline(url, vo.getWx_group(), vo.getWx_group(), iconURL);
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
    }

    private void onInviteWechatClick(String url, InviteDataVo.InviteDataInfoVo vo, String iconURL, View view) {
        StatisticsManager.getInstance().addStat(6, 91, 2);
        // Uses the Wx title and description fields of vo.
        shareWebToWxSession(url, vo.getWx_title(), vo.getWx_description(), iconURL);
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
    }

    private void onInviteQqClick(String url, InviteDataVo.InviteDataInfoVo vo, String iconURL, View view) {
        StatisticsManager.getInstance().addStat(6, 91, 3);
        // Uses the QQ title and description fields of vo.
        shareToQq(url, vo.getQq_title(), vo.getQq_description(), iconURL);
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
    }

    private void shareInviteToQzone(String url, InviteDataVo.InviteDataInfoVo vo, String iconURL, View view) {
        StatisticsManager.getInstance().addStat(6, 91, 4);
        // Qzone reuses the QQ title but takes its own description field.
        shareToQzone(url, vo.getQq_title(), vo.getQqzone_description(), iconURL);
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
    }

    /**
     * Same line layout as onCopyClick, built from vo's copy fields and its url, but it shows a
     * success toast instead of a normal one.
     */
    private void copyInviteLink(InviteDataVo.InviteDataInfoVo vo, View view) {
        StatisticsManager.getInstance().addStat(6, 91, 5);
        String copy_title = vo.getCopy_title();
        if (!TextUtils.isEmpty(vo.getCopy_description())) {
            copy_title += "\n" + vo.getCopy_description();
        }
        copy_title += "\n" + vo.getUrl();
        if (ClipboardUtils.copyToClipboard(activity, copy_title)) {
            ToastT.showSuccess(activity, App.getResourceString(R.string.lianjieyifuzhi));
        }
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
    }

    /**
     * Receives QQ and Qzone outcomes only; in this helper the WeChat paths never call it.
     */
    public interface ShareCallback {
        void onSuccess();

        void onCancel();

        void onError(String msg);
    }
}
