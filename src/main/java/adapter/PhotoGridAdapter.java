/*
 * Adapts a list of device pictures, plus a leading camera cell, to a GridView for picking up to
 * nine photos. Grid position 0 is the camera cell and position n shows photos[n - 1]. Selection
 * lives in the caller's selectedUrls list, which taps change in place, so the caller reads the
 * picked paths straight from it. Each change redraws the tapped cell's mark, restyles the send
 * button and rebinds the whole grid. openCamera records the target file so the caller can later
 * fetch it through the getters.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import album.PhotoItem;
import app.sdk.ResourceUtils;

/**
 * The photo picker's grid: the first cell opens the camera (result 101 on the activity), the others
 * are the pictures; a tap selects or deselects one, at most 9, and the send button shows the count.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private static final int MAX_SELECTED = 9;
    private final Context context;
    private final ArrayList<PhotoItem> photos;
    private final ArrayList<String> selectedUrls;
    private final Button sendButton;
    private final GridView gridView;
    private final int themeColor;
    /**
     * Set by each openCamera call and overwritten by the next; null until the first one.
     */
    private File capturedFile;

    public PhotoGridAdapter(Context context, ArrayList<PhotoItem> photos, ArrayList<String> selectedUrls,
                            Button sendButton, GridView gridView, int themeColor) {
        this.context = context;
        this.photos = photos;
        this.selectedUrls = selectedUrls;
        this.sendButton = sendButton;
        this.gridView = gridView;
        this.themeColor = themeColor;
    }

    @Override
    public int getCount() {
        // One more than the photo count for the camera cell, so 3 photos give 4 cells.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The camera cell has no item; the rest are shifted by one.
        return position == 0 ? null : photos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their children in the order added below, image at 0 and mark at 1,
        // which the getChildAt calls rely on.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(context);
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Before layout the column count can be below 1, so it is clamped to 1 to avoid dividing
        // by zero.
        int columns = Math.max(gridView.getNumColumns(), 1);
        // Cells are as tall as a column is wide, e.g. a 1080 px grid with 4 columns gives 270 px;
        // until the grid is measured the height wraps its content.
        int size = gridView.getWidth() > 0 ? gridView.getWidth() / columns : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView mark = (TextView) cell.getChildAt(1);
        if (position == 0) {
            image.setImageResource(android.R.drawable.ic_menu_camera);
            mark.setVisibility(View.GONE);
            // The listener is reassigned on every bind because a recycled cell may have shown a
            // photo before.
            cell.setOnClickListener(v -> openCamera());
            return cell;
        }
        String path = photos.get(position - 1).getPath();
        Glide.with(context).load(new File(path))
                .placeholder(ResourceUtils.getDrawableId(context, "qk_cs_default_pic"))
                .into(image);
        showMark(mark, path);
        // Toggles this path; once nine are selected a tap on an unselected photo returns early, so
        // nothing changes.
        cell.setOnClickListener(v -> {
            if (selectedUrls.contains(path)) {
                selectedUrls.remove(path);
            } else if (selectedUrls.size() < MAX_SELECTED) {
                selectedUrls.add(path);
            } else {
                return;
            }
            showMark(mark, path);
            // Must follow the list change, since the button text and the full rebind read the new
            // selection.
            updateSendButton();
        });
        return cell;
    }

    private void showMark(TextView mark, String path) {
        // The mark shows the selection order: with [a, b, c] selected, c shows 3, and deselecting
        // a renumbers b to 1 and c to 2.
        int index = selectedUrls.indexOf(path);
        if (index < 0) {
            mark.setVisibility(View.GONE);
            return;
        }
        mark.setVisibility(View.VISIBLE);
        mark.setText(String.valueOf(index + 1));
        // themeColor is passed on as a resource id; 0 falls back to a dark gray background.
        if (themeColor != 0) {
            mark.setBackgroundResource(themeColor);
        } else {
            mark.setBackgroundColor(Color.DKGRAY);
        }
    }

    private void updateSendButton() {
        boolean any = !selectedUrls.isEmpty();
        sendButton.setBackgroundResource(ResourceUtils.getDrawableId(context,
                any ? "qk_cs_shape_button_reply_button_clickable" : "qk_cs_shape_button_reply_button_unclickable"));
        sendButton.setTextColor(context.getResources().getColor(ResourceUtils.getColorId(context,
                any ? "qk_cs_light_white" : "qk_cs_reply_button_text_disable")));
        String strSend = context.getResources().getString(ResourceUtils.getStringId(context, "qk_cs_send"));
        // For example 3 selected gives the send text followed by "(3/9)".
        sendButton.setText(strSend + "(" + selectedUrls.size() + "/" + MAX_SELECTED + ")");
        // Rebinds every visible cell so the other marks pick up their new numbers.
        notifyDataSetChanged();
    }

    private void openCamera() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Without external storage there is no directory, and nothing is started.
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        capturedFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared under that name, or this call throws.
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", capturedFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    /** The file the last camera capture was written to, as a file uri for the media scanner. */
    public Uri getCapturedPhotoUri() {
        return capturedFile == null ? null : Uri.fromFile(capturedFile);
    }

    /**
     * The absolute path of the last capture target, or null when the camera was never opened.
     */
    public String getCapturedPhotoPath() {
        return capturedFile == null ? null : capturedFile.getAbsolutePath();
    }
}
