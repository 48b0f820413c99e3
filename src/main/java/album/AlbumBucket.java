package album;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) and the pictures in it.
 */
public class AlbumBucket {
    /**
     * This is the key pictures are grouped by; it is null when MediaStore has none.
     */
    public String bucketId;
    public String name;
    public final List<PhotoItem> photos = new ArrayList<>();
}
