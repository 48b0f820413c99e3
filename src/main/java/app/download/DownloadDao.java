package app.download;

import a3.f_2;

import com.raizlabs.android.dbflow.config.FlowManager;

import v2.o_2;

/**
 * 数据库操作
 */
public class DownloadDao {


    private DownloadDao() {
    }

    /**
     * volatile lets the unlocked first null check see a fully built instance.
     */
    private static volatile DownloadDao instance;

    public static DownloadDao getInstance() {
        if (instance == null) {
            synchronized (DownloadDao.class) {
                if (instance == null) {
                    instance = new DownloadDao();
                }
            }
        }

        return instance;
    }

    public  DownloadInfo findById(long id){
        // Looks up by taskId, not by row _id, even though the parameter is named id.
        return  o_2.b().a(DownloadInfo.class).p(DownloadInfoAdapter.taskIdProperty.a(id)).n();
    }

    public boolean delete(DownloadInfo downloadInfo) {
        f_2<DownloadInfo> adapter = FlowManager.g(DownloadInfo.class);
        // A null argument returns false without touching the database.
        if (null != downloadInfo) {
            return adapter.w(downloadInfo);
        }

        return false;
    }

    public boolean update(DownloadInfo downloadInfo) {
        if (null != downloadInfo) {
            return FlowManager.g(DownloadInfo.class)
                    .R(downloadInfo);
        }

        return false;
    }



}
