/*
 * Keeps each download's Progress under its tag as one Java-serialized blob in a table of
 * okgo_download.db, and opens the database again whenever OkGo's context changes; OkGo's own
 * DownloadManager instead keeps each Progress field in a column of its own.
 */
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OkGo's DownloadManager (com.lzy.okgo.db), which the registry does not serve: keeps each
 * download's Progress by tag in an SQLite table of the application (android.database.sqlite), so that
 * OkDownload tasks can be restored after the app restarts.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final String TABLE = "download";

    private Context openedFor;
    private SQLiteOpenHelper helper;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Progress get(String tag) {
        try (Cursor c = db().query(TABLE, new String[]{"progress"}, "tag=?", new String[]{tag}, null, null, null)) {
            return c.moveToFirst() ? fromBytes(c.getBlob(0)) : null;
        }
    }

    /** Every stored progress, in the order they were first stored. */
    public List<Progress> getAll() {
        List<Progress> all = new ArrayList<>();
        try (Cursor c = db().query(TABLE, new String[]{"progress"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                all.add(fromBytes(c.getBlob(0)));
            }
        }
        return all;
    }

    public void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("progress", toBytes(progress));
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String tag) {
        db().delete(TABLE, "tag=?", new String[]{tag});
    }

    private synchronized SQLiteDatabase db() {
        Context context = OkGo.getInstance().getContext();
        if (helper == null || openedFor != context) {
            openedFor = context;
            helper = new SQLiteOpenHelper(context, "okgo_download.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, progress BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static byte[] toBytes(Progress progress) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(progress);
        } catch (IOException e) {
            throw new IllegalStateException("cannot store the progress of " + progress.tag, e);
        }
        return bytes.toByteArray();
    }

    private static Progress fromBytes(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Progress) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read a stored progress", e);
        }
    }
}
