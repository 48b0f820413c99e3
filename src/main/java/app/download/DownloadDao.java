/*
 * Lazily created singleton that looks up, updates and deletes DownloadInfo rows through DBFlow's
 * query builder and the model adapter registered for DownloadInfo.
 */
package app.download;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 数据库操作
 */
public class DownloadDao {


    private DownloadDao() {
    }

    /**
     * Volatile so that the double-checked lock in getInstance() hands other threads a fully built
     * instance.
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
        // Matches on the taskId column, not the _id key, and returns the first row found.
        return  SQLite.select().from(DownloadInfo.class).where(DownloadInfoAdapter.taskIdProperty.eq(id)).querySingle();
    }

    public boolean delete(DownloadInfo downloadInfo) {
        ModelAdapter<DownloadInfo> adapter = FlowManager.getModelAdapter(DownloadInfo.class);
        // A null argument returns false without a database call.
        if (null != downloadInfo) {
            return adapter.delete(downloadInfo);
        }

        return false;
    }

    public boolean update(DownloadInfo downloadInfo) {
        if (null != downloadInfo) {
            return FlowManager.getModelAdapter(DownloadInfo.class)
                    .update(downloadInfo);
        }

        return false;
    }



}
