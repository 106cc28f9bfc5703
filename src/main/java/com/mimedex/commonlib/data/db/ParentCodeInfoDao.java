/*
 * Maps ParentCodeInfo objects to and from rows of the PARENT_CODE_INFO SQLite table through
 * greenDAO's AbstractDao base class. createTable and dropTable manage the schema. bindValues
 * copies an object's fields into the parameters of an insert or update statement, and the two
 * readEntity methods build or refill an object from a cursor row. All of them depend on one column
 * order, fixed by the ordinals in Properties, so adding or moving a column means changing every
 * method together. The key type is Void because no column is a primary key, so the key methods
 * return null or false.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.ParentCodeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARENT_CODE_INFO".
*/
public class ParentCodeInfoDao extends AbstractDao<ParentCodeInfo, Void> {

    /**
     * The same name is written out as a literal in createTable and dropTable, so renaming the
     * table means changing those strings too.
     */
    public static final String TABLENAME = "PARENT_CODE_INFO";

    /**
     * Properties of entity ParentCodeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position: bindValues uses it plus one as the
         * parameter index, and readEntity adds it to the cursor offset. The fourth argument,
         * false, means no column is a primary key. Id is a nullable Long here, unlike the
         * primitive versionCode.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property ParentName = new Property(1, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ParentCode = new Property(2, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property ItemCode = new Property(3, String.class, "itemCode", false, "ITEM_CODE");
        public final static Property ItemName = new Property(4, String.class, "itemName", false, "ITEM_NAME");
        public final static Property VersionCode = new Property(5, double.class, "versionCode", false, "VERSION_CODE");
    }


    public ParentCodeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ParentCodeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is; when it is false, SQLite
        // raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but nullable, so SQLite rejects a second row with the same non-null id but
        // allows many rows whose id is null. VERSION_CODE is the only NOT NULL column, which
        // matches its primitive double field.
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT_CODE_INFO\" (" +
                "\"ID\" INTEGER UNIQUE ," + // 0: id
                "\"PARENT_NAME\" TEXT," + // 1: parentName
                "\"PARENT_CODE\" TEXT," + // 2: parentCode
                "\"ITEM_CODE\" TEXT," + // 3: itemCode
                "\"ITEM_NAME\" TEXT," + // 4: itemName
                "\"VERSION_CODE\" REAL NOT NULL );"); // 5: versionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT_CODE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ParentCodeInfo entity) {
        // Clearing first means any parameter skipped below for a null field goes to SQLite as
        // NULL. Without it, the parameter could keep a value from an earlier use of the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, one above the Properties ordinal: id has ordinal 0 and
            // binds at 1.
            stmt.bindLong(1, id);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(2, parentName);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(4, itemCode);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(5, itemName);
        }
        // versionCode is a primitive double, so it is always bound and always satisfies the NOT
        // NULL column.
        stmt.bindDouble(6, entity.getVersionCode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ParentCodeInfo entity) {
        // Makes the same bindings as the DatabaseStatement version, for the platform
        // SQLiteStatement. The two must stay identical in order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(2, parentName);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(4, itemCode);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(5, itemName);
        }
        stmt.bindDouble(6, entity.getVersionCode());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, so every row yields null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ParentCodeInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. If this entity's columns start at offset 6 in a
        // wider result, ID comes from 6 and VERSION_CODE from 11. Each nullable column is checked
        // with isNull first, so a NULL column becomes a null field rather than whatever the getter
        // returns for NULL.
        ParentCodeInfo entity = new ParentCodeInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemName
            cursor.getDouble(offset + 5) // versionCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ParentCodeInfo entity, int offset) {
        // Refills an existing object in place, using the same offsets and null checks as the
        // constructing readEntity, and overwrites every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ParentCodeInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ParentCodeInfo entity) {
        // No key property exists, so every entity reports a null key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ParentCodeInfo entity) {
        // Every entity is reported as having no key, which matches the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
