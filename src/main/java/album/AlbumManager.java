/*
 * Builds the list of photo albums from MediaStore on first use, or when a refresh is asked for,
 * and caches it in a process-wide singleton. init must supply a context first. A call before that
 * loads nothing but still marks the list as loaded, so it stays empty until a refresh. Albums are
 * grouped by bucket id from one query sorted newest first. Every call returns the same list
 * object, which is cleared and refilled on reload.
 */
package album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from MediaStore and groups them by album; the result is kept until
 * it is asked for again with refresh.
 */
public class AlbumManager {
    private static AlbumManager instance;
    private ContentResolver resolver;
    private final List<AlbumBucket> albums = new ArrayList<>();
    private boolean loaded;

    private AlbumManager() {
    }

    public static synchronized AlbumManager getInstance() {
        if (instance == null) {
            instance = new AlbumManager();
        }
        return instance;
    }

    public void init(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * Albums in the order their newest picture was added; files that no longer exist are left
     * out.
     */
    public List<AlbumBucket> getAlbums(boolean refresh) {
        if (refresh || !loaded) {
            loadAlbums();
        }
        return albums;
    }

    private void loadAlbums() {
        albums.clear();
        // Marked loaded before querying, so an empty or failed load is not retried without
        // refresh.
        loaded = true;
        if (resolver == null) {
            return;
        }
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        Map<String, AlbumBucket> buckets = new LinkedHashMap<>();
        // Sorting by DATE_ADDED descending means each bucket's photos are newest first, and the
        // LinkedHashMap orders buckets by when they are first met.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Column indexes 0 to 3 follow the order of the columns array above.
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String bucketId = cursor.getString(1);
                AlbumBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new AlbumBucket();
                    bucket.bucketId = bucketId;
                    bucket.name = cursor.getString(2);
                    buckets.put(bucketId, bucket);
                }
                PhotoItem item = new PhotoItem();
                item.setPath(path);
                item.dateAdded = cursor.getLong(3);
                bucket.photos.add(item);
            }
        } catch (SecurityException e) {
            // A missing read permission ends the scan; buckets gathered so far are still published
            // below.
            e.printStackTrace();
        }
        albums.addAll(buckets.values());
    }
}
