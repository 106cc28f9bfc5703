package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.CityInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_INFO".
*/
public class CityInfoDao extends AbstractDao<CityInfo, Void> {

    public static final String TABLENAME = "CITY_INFO";

    /**
     * Properties of entity CityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CityCode = new Property(0, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
    }


    public CityInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CITY_CODE is UNIQUE, so insertOrReplaceInTx replaces a city already stored under the
        // same code.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO\" (" +
                "\"CITY_CODE\" TEXT UNIQUE ," + // 0: cityCode
                "\"CITY_NAME\" TEXT);"); // 1: cityName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfo entity) {
        // Cleared first so that a null field goes in as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(1, cityCode);
        }
 
        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfo entity) {
        // Must stay in step with the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(1, cityCode);
        }
 
        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is mapped, so every key method returns null or false.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CityInfo readEntity(Cursor cursor, int offset) {
        CityInfo entity = new CityInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cityCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // cityName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityInfo entity, int offset) {
        entity.cityCode = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.cityName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CityInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CityInfo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CityInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
