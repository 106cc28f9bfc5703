/*
 * Maps ShopTypeInfo objects to and from the fifteen-column SHOP_TYPE_INFO table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods copy the
 * fields into statement parameters in ordinal order, and the two readEntity methods build or
 * refill an object from a cursor row that starts at a given offset. Integer fields are primitives
 * and are always written; text fields are written only when non-null and are otherwise left as SQL
 * NULL. No column is declared a primary key, so the key methods return null or false.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.ShopTypeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_TYPE_INFO".
*/
public class ShopTypeInfoDao extends AbstractDao<ShopTypeInfo, Void> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so all three must stay in
     * agreement.
     */
    public static final String TABLENAME = "SHOP_TYPE_INFO";

    /**
     * Properties of entity ShopTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 14 set the column order: the bind index is ordinal plus one, and the
         * cursor column is offset plus ordinal. The int properties (shopTypeId, homePosition,
         * jumpMode, shopLevel, sortNum) map to NOT NULL columns, and the String properties map to
         * nullable TEXT columns.
         */
        public final static Property ShopTypeId = new Property(0, int.class, "shopTypeId", false, "SHOP_TYPE_ID");
        public final static Property ShopTypeNum = new Property(1, String.class, "shopTypeNum", false, "SHOP_TYPE_NUM");
        public final static Property HomePosition = new Property(2, int.class, "homePosition", false, "HOME_POSITION");
        public final static Property JumpMode = new Property(3, int.class, "jumpMode", false, "JUMP_MODE");
        public final static Property JumpModule = new Property(4, String.class, "jumpModule", false, "JUMP_MODULE");
        public final static Property LinkUrl = new Property(5, String.class, "linkUrl", false, "LINK_URL");
        public final static Property ShopTypeName = new Property(6, String.class, "shopTypeName", false, "SHOP_TYPE_NAME");
        public final static Property ParentNum = new Property(7, String.class, "parentNum", false, "PARENT_NUM");
        public final static Property ParentName = new Property(8, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ShopLevel = new Property(9, int.class, "shopLevel", false, "SHOP_LEVEL");
        public final static Property ShopTypeIcon = new Property(10, String.class, "shopTypeIcon", false, "SHOP_TYPE_ICON");
        public final static Property SortNum = new Property(11, int.class, "sortNum", false, "SORT_NUM");
        public final static Property ShopTypeAllName = new Property(12, String.class, "shopTypeAllName", false, "SHOP_TYPE_ALL_NAME");
        public final static Property UserNum = new Property(13, String.class, "userNum", false, "USER_NUM");
        public final static Property CreateTime = new Property(14, String.class, "createTime", false, "CREATE_TIME");
    }


    public ShopTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creation is skipped if the table is present; when it is false,
        // SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHOP_TYPE_NUM is the only UNIQUE column, so a second row with the same non-null number
        // is rejected, though several rows may have it NULL. SHOP_TYPE_ID has no uniqueness
        // constraint, so duplicate ids are stored as separate rows. The column list must stay in
        // Properties order because binding and reading are by position.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TYPE_INFO\" (" +
                "\"SHOP_TYPE_ID\" INTEGER NOT NULL ," + // 0: shopTypeId
                "\"SHOP_TYPE_NUM\" TEXT UNIQUE ," + // 1: shopTypeNum
                "\"HOME_POSITION\" INTEGER NOT NULL ," + // 2: homePosition
                "\"JUMP_MODE\" INTEGER NOT NULL ," + // 3: jumpMode
                "\"JUMP_MODULE\" TEXT," + // 4: jumpModule
                "\"LINK_URL\" TEXT," + // 5: linkUrl
                "\"SHOP_TYPE_NAME\" TEXT," + // 6: shopTypeName
                "\"PARENT_NUM\" TEXT," + // 7: parentNum
                "\"PARENT_NAME\" TEXT," + // 8: parentName
                "\"SHOP_LEVEL\" INTEGER NOT NULL ," + // 9: shopLevel
                "\"SHOP_TYPE_ICON\" TEXT," + // 10: shopTypeIcon
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 11: sortNum
                "\"SHOP_TYPE_ALL_NAME\" TEXT," + // 12: shopTypeAllName
                "\"USER_NUM\" TEXT," + // 13: userNum
                "\"CREATE_TIME\" TEXT);"); // 14: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopTypeInfo entity) {
        // Clearing all bindings first means each text field skipped below for being null is sent
        // as NULL, not as a value left over from an earlier use of this statement.
        stmt.clearBindings();
        // shopTypeId is a primitive int, so it is always bound; parameter 1 corresponds to ordinal
        // 0.
        stmt.bindLong(1, entity.getShopTypeId());
 
        String shopTypeNum = entity.getShopTypeNum();
        if (shopTypeNum != null) {
            stmt.bindString(2, shopTypeNum);
        }
        // homePosition and jumpMode fill parameters 3 and 4 every time, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getHomePosition());
        stmt.bindLong(4, entity.getJumpMode());
 
        String jumpModule = entity.getJumpModule();
        if (jumpModule != null) {
            stmt.bindString(5, jumpModule);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(6, linkUrl);
        }
 
        String shopTypeName = entity.getShopTypeName();
        if (shopTypeName != null) {
            stmt.bindString(7, shopTypeName);
        }
 
        String parentNum = entity.getParentNum();
        if (parentNum != null) {
            stmt.bindString(8, parentNum);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(9, parentName);
        }
        // Parameter 10 is ordinal 9. shopLevel sits between the nullable parentName and
        // shopTypeIcon, so the indexes here must follow the Properties order exactly.
        stmt.bindLong(10, entity.getShopLevel());
 
        String shopTypeIcon = entity.getShopTypeIcon();
        if (shopTypeIcon != null) {
            stmt.bindString(11, shopTypeIcon);
        }
        // sortNum has ordinal 11 and binds at 12, and like the other int fields it is never
        // skipped.
        stmt.bindLong(12, entity.getSortNum());
 
        String shopTypeAllName = entity.getShopTypeAllName();
        if (shopTypeAllName != null) {
            stmt.bindString(13, shopTypeAllName);
        }
 
        String userNum = entity.getUserNum();
        if (userNum != null) {
            stmt.bindString(14, userNum);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is the last column, at ordinal 14, so it takes parameter 15. A null value
            // leaves it NULL.
            stmt.bindString(15, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopTypeInfo entity) {
        // Makes the same bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement, so any change to one must be copied to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getShopTypeId());
 
        String shopTypeNum = entity.getShopTypeNum();
        if (shopTypeNum != null) {
            stmt.bindString(2, shopTypeNum);
        }
        stmt.bindLong(3, entity.getHomePosition());
        stmt.bindLong(4, entity.getJumpMode());
 
        String jumpModule = entity.getJumpModule();
        if (jumpModule != null) {
            stmt.bindString(5, jumpModule);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(6, linkUrl);
        }
 
        String shopTypeName = entity.getShopTypeName();
        if (shopTypeName != null) {
            stmt.bindString(7, shopTypeName);
        }
 
        String parentNum = entity.getParentNum();
        if (parentNum != null) {
            stmt.bindString(8, parentNum);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(9, parentName);
        }
        stmt.bindLong(10, entity.getShopLevel());
 
        String shopTypeIcon = entity.getShopTypeIcon();
        if (shopTypeIcon != null) {
            stmt.bindString(11, shopTypeIcon);
        }
        stmt.bindLong(12, entity.getSortNum());
 
        String shopTypeAllName = entity.getShopTypeAllName();
        if (shopTypeAllName != null) {
            stmt.bindString(13, shopTypeAllName);
        }
 
        String userNum = entity.getUserNum();
        if (userNum != null) {
            stmt.bindString(14, userNum);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(15, createTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is defined, so null is returned whatever the row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ShopTypeInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order.
        // For a result whose ShopTypeInfo columns begin at offset 2, shopTypeId is read at 2 and
        // createTime at 16. Only the text columns get an isNull check, because the integer columns
        // are NOT NULL and bindValues always writes them.
        ShopTypeInfo entity = new ShopTypeInfo(
            cursor.getInt(offset + 0), // shopTypeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shopTypeNum
            cursor.getInt(offset + 2), // homePosition
            cursor.getInt(offset + 3), // jumpMode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jumpModule
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // linkUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shopTypeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parentName
            cursor.getInt(offset + 9), // shopLevel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shopTypeIcon
            cursor.getInt(offset + 11), // sortNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shopTypeAllName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopTypeInfo entity, int offset) {
        // Refills an existing object in place, reading the same columns as the constructing
        // reader. It overwrites every field, setting a text field to null where its column is
        // NULL.
        entity.setShopTypeId(cursor.getInt(offset + 0));
        entity.setShopTypeNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHomePosition(cursor.getInt(offset + 2));
        entity.setJumpMode(cursor.getInt(offset + 3));
        entity.setJumpModule(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShopTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParentName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShopLevel(cursor.getInt(offset + 9));
        entity.setShopTypeIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSortNum(cursor.getInt(offset + 11));
        entity.setShopTypeAllName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ShopTypeInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ShopTypeInfo entity) {
        // There is no key property, so every entity yields a null key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShopTypeInfo entity) {
        // Always false, consistent with the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
