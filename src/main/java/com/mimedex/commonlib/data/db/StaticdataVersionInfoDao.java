/*
 * Maps StaticdataVersionInfo objects, each with a numeric id and four text fields, to and from the
 * STATICDATA_VERSION_INFO table through greenDAO's AbstractDao. bindValues always writes the id
 * and writes each text field only when it is non-null, in the ordinal order set by Properties. The
 * readEntity methods read the same columns back from a cursor starting at a given offset. The id
 * is UNIQUE but is not declared a primary key, so the key type is Void and the key methods return
 * null or false.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.StaticdataVersionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATICDATA_VERSION_INFO".
*/
public class StaticdataVersionInfoDao extends AbstractDao<StaticdataVersionInfo, Void> {

    /**
     * The name is also written out as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "STATICDATA_VERSION_INFO";

    /**
     * Properties of entity StaticdataVersionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the column order for binding and reading. The id uses a primitive
         * long, so it can never be null and maps to a NOT NULL column.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property ShopType = new Property(1, String.class, "shopType", false, "SHOP_TYPE");
        public final static Property DictionaryVersion = new Property(2, String.class, "dictionaryVersion", false, "DICTIONARY_VERSION");
        public final static Property AreasList = new Property(3, String.class, "areasList", false, "AREAS_LIST");
        public final static Property CityList = new Property(4, String.class, "cityList", false, "CITY_LIST");
    }


    public StaticdataVersionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StaticdataVersionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left untouched; when it is false, SQLite
        // raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is both NOT NULL and UNIQUE, so every row must have an id and no two rows may share
        // one; inserting an existing id fails with a constraint error. The four text columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STATICDATA_VERSION_INFO\" (" +
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"SHOP_TYPE\" TEXT," + // 1: shopType
                "\"DICTIONARY_VERSION\" TEXT," + // 2: dictionaryVersion
                "\"AREAS_LIST\" TEXT," + // 3: areasList
                "\"CITY_LIST\" TEXT);"); // 4: cityList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATICDATA_VERSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StaticdataVersionInfo entity) {
        // Clearing first ensures that each text parameter skipped below for a null field is NULL
        // rather than a value from an earlier use of the statement.
        stmt.clearBindings();
        // The id is always bound at parameter 1. Because the column is UNIQUE, two objects bound
        // with the same id cannot both be inserted.
        stmt.bindLong(1, entity.getId());
 
        String shopType = entity.getShopType();
        if (shopType != null) {
            stmt.bindString(2, shopType);
        }
 
        String dictionaryVersion = entity.getDictionaryVersion();
        if (dictionaryVersion != null) {
            stmt.bindString(3, dictionaryVersion);
        }
 
        String areasList = entity.getAreasList();
        if (areasList != null) {
            stmt.bindString(4, areasList);
        }
 
        String cityList = entity.getCityList();
        if (cityList != null) {
            // cityList has ordinal 4 and is the last parameter, index 5.
            stmt.bindString(5, cityList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StaticdataVersionInfo entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement, so the two must be kept
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String shopType = entity.getShopType();
        if (shopType != null) {
            stmt.bindString(2, shopType);
        }
 
        String dictionaryVersion = entity.getDictionaryVersion();
        if (dictionaryVersion != null) {
            stmt.bindString(3, dictionaryVersion);
        }
 
        String areasList = entity.getAreasList();
        if (areasList != null) {
            stmt.bindString(4, areasList);
        }
 
        String cityList = entity.getCityList();
        if (cityList != null) {
            stmt.bindString(5, cityList);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StaticdataVersionInfo readEntity(Cursor cursor, int offset) {
        // For a row starting at offset 0, ID is read from column 0 with getLong and CITY_LIST from
        // column 4. The id needs no isNull check because its column is NOT NULL.
        StaticdataVersionInfo entity = new StaticdataVersionInfo(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shopType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dictionaryVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areasList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cityList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StaticdataVersionInfo entity, int offset) {
        // Overwrites every field of the given object, using the same offsets and null handling as
        // the constructing reader.
        entity.setId(cursor.getLong(offset + 0));
        entity.setShopType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDictionaryVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreasList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(StaticdataVersionInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StaticdataVersionInfo entity) {
        // There is no key property, so the key is always null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StaticdataVersionInfo entity) {
        // Always false, which matches the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
