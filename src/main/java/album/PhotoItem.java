package album;

/**
 * One picture on the device: its file path and when it was added (seconds), newest first when
 * sorted.
 */
public class PhotoItem implements Comparable<PhotoItem> {
    private String path;
    long dateAdded;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(PhotoItem other) {
        // The arguments are swapped, so the larger dateAdded sorts first.
        return Long.compare(other.dateAdded, dateAdded);
    }
}
