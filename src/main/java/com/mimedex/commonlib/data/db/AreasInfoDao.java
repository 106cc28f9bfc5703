/*
 * Maps AreasInfo objects to rows of the AREAS_INFO table for greenDAO and back. Column order is
 * fixed in three places that must agree: the Properties ordinals 0 to 3, the one-based bind
 * indexes 1 to 4 in both bindValues overloads, and the cursor offsets offset+0 to offset+3 in both
 * readEntity methods. The table has no primary key, so the key type is Void: readKey and getKey
 * return null and hasKey returns false. Rows are found through queries on the Properties columns
 * rather than by key.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.AreasInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREAS_INFO".
*/
public class AreasInfoDao extends AbstractDao<AreasInfo, Void> {

    public static final String TABLENAME = "AREAS_INFO";

    /**
     * Properties of entity AreasInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor column offset+0, so moving a column means
         * changing all three places.
         */
        public final static Property Areaid = new Property(0, String.class, "areaid", false, "AREAID");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        /**
         * level is a primitive int, so its column is NOT NULL and it is bound on every insert,
         * even when it is 0.
         */
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
    }


    public AreasInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AreasInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS", so a second call on
        // an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AREAID is UNIQUE, so insertOrReplaceInTx replaces a district already stored under the
        // same id.
        db.execSQL("CREATE TABLE " + constraint + "\"AREAS_INFO\" (" +
                "\"AREAID\" TEXT UNIQUE ," + // 0: areaid
                "\"AREA\" TEXT," + // 1: area
                "\"CITY_CODE\" TEXT," + // 2: cityCode
                "\"LEVEL\" INTEGER NOT NULL );"); // 3: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite rejects the DROP when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREAS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreasInfo entity) {
        // Cleared first so that a null field goes in as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        String areaid = entity.areaid;
        if (areaid != null) {
            stmt.bindString(1, areaid);
        }
 
        String area = entity.area;
        if (area != null) {
            stmt.bindString(2, area);
        }
 
        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        // Bound unconditionally because an int cannot be null.
        stmt.bindLong(4, entity.level);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreasInfo entity) {
        // Keep this overload the same as the DatabaseStatement one, so a row binds the same
        // whichever statement type is used.
        stmt.clearBindings();
 
        String areaid = entity.areaid;
        if (areaid != null) {
            stmt.bindString(1, areaid);
        }
 
        String area = entity.area;
        if (area != null) {
            stmt.bindString(2, area);
        }
 
        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
        stmt.bindLong(4, entity.level);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AreasInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 0, areaid
        // comes from column 0 and level from column 3.
        AreasInfo entity = new AreasInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // areaid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.getInt(offset + 3) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AreasInfo entity, int offset) {
        // Fills an existing instance in place, reading the same offsets as the constructor path
        // above.
        entity.areaid = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.area = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cityCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.level = cursor.getInt(offset + 3);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AreasInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AreasInfo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AreasInfo entity) {
        // With no key, no entity can be looked up by key; callers query by columns such as Areaid
        // instead.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
