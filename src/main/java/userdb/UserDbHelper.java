package userdb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.sy277.app.BaseApp;
import com.sy277.sdk.db.UserBean;

/**
 * The local database of the accounts that logged in on this device, kept per source (the name the
 * caller gives): one row per account and source, replaced by its latest login.
 */
public class UserDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "user.db";
    private static final String TABLE = "users";

    private static volatile UserDbHelper instance;

    private UserDbHelper() {
        // Version 1 with an empty onUpgrade: raising the version needs a migration written there.
        super(BaseApp.getContext(), DB_NAME, null, 1);
    }

    /**
     * Double-checked locking on a volatile field: one helper per process.
     */
    public static UserDbHelper getInstance() {
        if (instance == null) {
            synchronized (UserDbHelper.class) {
                if (instance == null) {
                    instance = new UserDbHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The (source, username) key lets CONFLICT_REPLACE swap in the latest login; the same
        // username under another source keeps its own row.
        db.execSQL("CREATE TABLE " + TABLE + " (source TEXT NOT NULL, username TEXT NOT NULL, password TEXT,"
                + " time INTEGER, PRIMARY KEY (source, username))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the account under source; an account already kept there is replaced. */
    public boolean saveUser(UserBean user, String source) {
        // A null user or empty username is not stored. The source must not be null, since that
        // column is NOT NULL.
        if (user == null || TextUtils.isEmpty(user.getUsername())) return false;
        ContentValues values = new ContentValues();
        values.put("source", source);
        values.put("username", user.getUsername());
        values.put("password", user.getPassword());
        values.put("time", user.getTime());
        // -1 is what the insert returns when no row was written.
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
