// Stand-in for ImageSelector's Image entry (com.donkingliang.imageselector, not served): one picture
// to preview, by its path and an optional higher-resolution path.
package com.donkingliang.imageselector.entry;

import java.io.Serializable;

public class Image implements Serializable {
    /** Where the picture is: TYPE_NETWORK for a URL, otherwise a local file path. */
    public static final int TYPE_NETWORK = 1;

    int type;
    String path;
    String high_path;

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHigh_path(String high_path) {
        this.high_path = high_path;
    }

    /** The high-resolution path where there is one, else the path. */
    public String getShowPath() {
        return high_path != null && !high_path.isEmpty() ? high_path : path;
    }

    public boolean isNetwork() {
        return type == TYPE_NETWORK;
    }
}
