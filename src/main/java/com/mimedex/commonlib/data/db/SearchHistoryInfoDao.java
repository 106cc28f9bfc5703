/*
 * Maps SearchHistoryInfo objects, each holding a search string and an integer type, to and from
 * the SEARCH_HISTORY_INFO table through greenDAO's AbstractDao. bindValues writes the two fields
 * into statement parameters 1 and 2. readEntity reads them back at the cursor offset and at offset
 * plus one. No column is a primary key, so the Void key methods return null or false.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.SearchHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_INFO".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix the column order that both binding methods and both readers rely
         * on.
         */
        public final static Property SearchName = new Property(0, String.class, "searchName", false, "SEARCH_NAME");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }


    public SearchHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEARCH_NAME is UNIQUE, so inserting the same non-null search text twice fails with a
        // constraint error, while any number of rows may have a null name. TYPE is NOT NULL, which
        // matches its primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_INFO\" (" +
                "\"SEARCH_NAME\" TEXT UNIQUE ," + // 0: searchName
                "\"TYPE\" INTEGER NOT NULL );"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        // Clearing first leaves parameter 1 as SQL NULL when searchName is null, rather than
        // keeping a value bound on an earlier use of the statement.
        stmt.clearBindings();
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(1, searchName);
        }
        // The int type widens to long for binding, and it is always set because the field cannot
        // be null.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        // Mirrors the DatabaseStatement version for SQLiteStatement, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(1, searchName);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        // For a row whose columns start at offset 3, SEARCH_NAME is read at 3 and TYPE at 4. A
        // NULL name becomes a null field.
        SearchHistoryInfo entity = new SearchHistoryInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // searchName
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        // Overwrites both fields of the given object, using the same offsets as the constructing
        // reader.
        entity.setSearchName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SearchHistoryInfo entity) {
        // There is no key property, so the key is always null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
