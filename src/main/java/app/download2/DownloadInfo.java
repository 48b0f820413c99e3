/*
 * Holds one download's name, URL, path, count and enabled flag; the values are set only by the
 * constructor, read through getters, and the class is Serializable.
 */
package app.download2;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class DownloadInfo implements Serializable {
    @Nullable
    private String name = "";
    @Nullable
    private String url = "";
    @Nullable
    private String path = "";
    @Nullable
    private Integer count = 0;
    private boolean enabled;

    // label is accepted but not stored
    public DownloadInfo(@Nullable String name, @Nullable String url, @Nullable String label, @Nullable String path, @Nullable Integer count, boolean enabled) {
        // The field defaults "" and 0 are always replaced here, so null arguments leave the fields
        // null, which the @Nullable getters allow.
        this.name = name;
        this.url = url;
        this.path = path;
        this.count = count;
        this.enabled = enabled;
    }


    @Nullable
    public final Integer getCount() {
        return count;
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    public final boolean isEnabled() {
        return enabled;
    }

}
