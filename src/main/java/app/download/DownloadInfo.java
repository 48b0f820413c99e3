/*
 * Plain record of one download task. DownloadInfoAdapter maps its public fields column by column
 * onto the DownBeanVo table, and it never stores the private manager flag.
 */
package app.download;

import com.sy277.app.core.data.model.BaseVo;

public class DownloadInfo extends BaseVo {
    public int rowId;
    public String gameName;
    public String gameIcon;
    public String url;
    public String path;
    public String packageName;
    public String gameId;
    public long taskId;
    public int state;
    public long progress;
    public long max;
    public int gameType;
    public int needSplitApk;
    private boolean manager;

    public int getNeedSplitApk() {
        return needSplitApk;
    }

    @Override
    public String toString() {
        // Labels follow the table's column names (_id, game_id) rather than the field names, and
        // leave out gameType and needSplitApk.
        return "DownBeanVo{" +
                "_id=" + rowId +
                ", gameName='" + gameName + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", packageName='" + packageName + '\'' +
                ", game_id='" + gameId + '\'' +
                ", taskId=" + taskId +
                ", state=" + state +
                ", progress=" + progress +
                ", max=" + max +
                ", isManager=" + manager +
                '}';
    }
}
