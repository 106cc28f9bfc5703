/*
 * Ties the eight entity DAOs of the local SQLite schema together for greenDAO. The static helpers
 * run each DAO's own CREATE or DROP statement. The constructors register each DAO class with the
 * base master, which builds a config for it, and newSession hands those configs to a DaoSession.
 * OpenHelper builds the tables when the database file is new, and DevOpenHelper handles a version
 * change by dropping and rebuilding them.
 */
package com.mimedex.commonlib.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of schema version 1: knows all DAOs of the "info_db" database (App.getDaoMaster) and
 * creates their sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the base master and the open helper; a file stored at a lower version goes
     * through onUpgrade, so this must rise whenever a table's columns change.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, existing tables are left untouched and only missing ones are
        // made; with false, any existing table makes its statement fail.
        AccountInfoDao.createTable(db, ifNotExists);
        AreasInfoDao.createTable(db, ifNotExists);
        CityInfoDao.createTable(db, ifNotExists);
        ParentCodeInfoDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        ShopTypeInfoDao.createTable(db, ifNotExists);
        StaticdataVersionInfoDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true tolerates tables that were never made; false throws on the first missing
        // one and leaves the later tables in place.
        AccountInfoDao.dropTable(db, ifExists);
        AreasInfoDao.dropTable(db, ifExists);
        CityInfoDao.dropTable(db, ifExists);
        ParentCodeInfoDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        ShopTypeInfoDao.dropTable(db, ifExists);
        StaticdataVersionInfoDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and defers to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that class in daoConfigMap. DaoSession looks
        // every one up by class, so a DAO class left out here makes its lookup return null and the
        // session constructor throw.
        registerDaoClass(AccountInfoDao.class);
        registerDaoClass(AreasInfoDao.class);
        registerDaoClass(CityInfoDao.class);
        registerDaoClass(ParentCodeInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(ShopTypeInfoDao.class);
        registerDaoClass(StaticdataVersionInfoDao.class);
        registerDaoClass(UserDao.class);
    }

    /**
     * A session with its own identity scope: entities read twice in one session are the same
     * objects.
     */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // db and daoConfigMap are the base master's fields; each session clones the configs, so
        // identity caches are not shared between sessions.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only for a new file, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with ifExists true and then rebuilt by onCreate, so every stored
            // row is discarded.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
