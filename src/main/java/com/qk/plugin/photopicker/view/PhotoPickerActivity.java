/*
 * Lets the user pick photos from every device album in one grid and returns the chosen paths to
 * the caller. initViews loads albums through AlbumManager, merges their photos into allPhotos and
 * sorts them by PhotoItem's own ordering. setupAdapter gives that list, the shared selectedUrls
 * list, the send button and the grid to PhotoGridAdapter. Send returns selectedUrls under
 * "photo_picker_photo_url" with RESULT_OK, or shows a toast when nothing is chosen. A photo taken
 * from the grid comes back through onActivityResult and is appended to the list.
 */
package com.qk.plugin.photopicker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import app.sdk.DeviceBitmapUtils;
import app.sdk.ResourceUtils;

import locale.LocaleContextUtils;

import adapter.PhotoGridAdapter;

import album.AlbumBucket;
import album.AlbumManager;
import album.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相册
 */
public class PhotoPickerActivity extends Activity implements View.OnClickListener {
    private GridView photoGrid;
    private Button backButton;
    private Button sendButton;
    /**
     * Photos from all albums in one list; the grid adapter is built over this same list.
     */
    private ArrayList<PhotoItem> allPhotos;
    private PhotoGridAdapter adapter;
    /**
     * Shared with PhotoGridAdapter; its contents are what Send returns.
     */
    private ArrayList<String> selectedUrls;
    private List<AlbumBucket> albums;
    private AlbumManager albumManager;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(this,"qk_cs_activity_photo_picker"));
        initViews();
        setupAdapter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextUtils.wrapContext(newBase));
    }

    /**
     * Clears every selection and shows the disabled button style; with nothing selected the label
     * reads like "Send(0/9)", where 9 is fixed text.
     */
    private void updateSendButton() {
        selectedUrls.clear();
        sendButton.setBackgroundResource(ResourceUtils.getDrawableId(this,"qk_cs_shape_button_reply_button_unclickable"));
        sendButton.setTextColor(getResources().getColor(ResourceUtils.getColorId(this,"qk_cs_reply_button_text_disable")));
        String strSend = getResources().getString(ResourceUtils.getStringId(this,"qk_cs_send"));
        String strSize = String.valueOf(selectedUrls.size());
        sendButton.setText(strSend + "(" + strSize + "/9)");
    }

    private void exitPicker() {
        for (AlbumBucket bucket : albums) {
            // Empties each album's photo list held through AlbumManager before the activity
            // closes.
            bucket.photos.clear();
        }
        PhotoPickerActivity.this.finish();
        PhotoPickerActivity.this.overridePendingTransition(ResourceUtils.getAnimId(PhotoPickerActivity.this,"qk_cs_remain"), ResourceUtils.getAnimId(PhotoPickerActivity.this,"qk_cs_out_from_bottom"));
    }

    private void initViews() {
        // Defaults to 0 and is used as a background resource id, as in setupAdapter.
        int themeColor = getIntent().getIntExtra("currentColor", 0);
        findViewById(ResourceUtils.getViewId(this,"rl_photo_picker_title")).setBackgroundResource(themeColor);
        allPhotos = new ArrayList<PhotoItem>();
        selectedUrls = new ArrayList<String>();
        backButton = findViewById(ResourceUtils.getViewId(this,"btn_photo_picker_back"));
        backButton.setOnClickListener(this);
        sendButton = findViewById(ResourceUtils.getViewId(this,"btn_photo_picker_send"));
        sendButton.setOnClickListener(this);
        photoGrid = findViewById(ResourceUtils.getViewId(this,"gv_photo_picker"));
        albumManager = AlbumManager.getInstance();
        // init must run before getAlbums so the manager has a context to load albums with.
        albumManager.init(this);
        albums = albumManager.getAlbums(true);
        for (int i = 0; i < albums.size(); i++) {
            allPhotos.addAll(albums.get(i).photos);
        }
        System.out.println();
        Collections.sort(allPhotos, new Comparator<PhotoItem>() {

            @Override
            public int compare(PhotoItem lhs, PhotoItem rhs) {
                return lhs.compareTo(rhs);
            }
        });
        System.out.println();

    }

    private void setupAdapter() {
        adapter = new PhotoGridAdapter(PhotoPickerActivity.this, allPhotos, selectedUrls, sendButton, photoGrid, getIntent().getIntExtra("currentColor", 0));
        photoGrid.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // For request 101 the adapter holds the new photo's uri and path; the media-scan
                // broadcast adds the file to the device gallery.
                case 101:
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, adapter.getCapturedPhotoUri()));
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.setPath(adapter.getCapturedPhotoPath());
                    // Appended at the end, outside the sorted order.
                    allPhotos.add(photoItem);
                    updateSendButton();
                    // Selection is cleared first, then a new adapter is built over the updated
                    // list and the cleared selection.
                    setupAdapter();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPicker();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceUtils.getViewId(this,"btn_photo_picker_back")) {
            exitPicker();
        } else if (view.getId() == ResourceUtils.getViewId(this,"btn_photo_picker_send")) {
            // With no selection the picker stays open and only shows a toast.
            if (selectedUrls.size() <= 0) {
                DeviceBitmapUtils.showToast(PhotoPickerActivity.this, getResources().getString(ResourceUtils.getStringId(this,"qk_cs_at_least_one")));
            } else {
                Intent intent = new Intent();
                // The caller reads the chosen paths from the result under this key.
                intent.putStringArrayListExtra("photo_picker_photo_url", selectedUrls);
                PhotoPickerActivity.this.setResult(RESULT_OK, intent);
                exitPicker();
            }
        }
    }
}
