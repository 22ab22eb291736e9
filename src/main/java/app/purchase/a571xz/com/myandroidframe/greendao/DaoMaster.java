/*
 * Sets up the greenDAO schema for a single table, user_info, at schema version 1. The constructor
 * registers Purchase_UserDao so its DaoConfig is stored in daoConfigMap, and each DaoSession
 * created afterwards copies that config. The nested helpers open the SQLite file: on first open
 * they create the table, and on a version change UpgradeOpenHelper drops and recreates it, so
 * stored rows do not survive an upgrade. newDevSession chains these steps: it opens a writable
 * database, wraps it in a DaoMaster and returns a session.
 */
package app.purchase.a571xz.com.myandroidframe.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库访问到会话的主切入点。
 * 将跟踪数据库版本和DAO。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the superclass; raising it makes UpgradeOpenHelper run
     * onUpgrade on existing databases, which empties user_info by dropping it.
     */
    public static final int SCHEMA_VERSION = 1;

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    /** 创建所有表 */
    public static void createAllTables(Database db, boolean ifNotExists) {
        Purchase_UserDao.createTable(db, ifNotExists);
    }

    /** 删除所有表 */
    public static void dropAllTables(Database db, boolean ifExists) {
        Purchase_UserDao.dropTable(db, ifExists);
    }

    /**
     * Each call opens the named database through a new UpgradeOpenHelper and builds a fresh
     * DaoMaster, so sessions from separate calls share no identity cache.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new UpgradeOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.createSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(Purchase_UserDao.class);
    }

    /**
     * Session scope caches each loaded entity by key, so loading the same row twice within this
     * session returns the same object.
     */
    public DaoSession createSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
//----------------------------------数据版本更新----------------------------------------------------
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * 升级时删除所有表并重新创建
     */
    public static class UpgradeOpenHelper extends SchemaOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
