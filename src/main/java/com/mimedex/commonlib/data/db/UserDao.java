/*
 * Maps User objects to the USER table for greenDAO. Properties names each column with its
 * position, and createTable and dropTable give the DDL. The two bindValues overloads write an
 * entity's ten fields into a statement, and the readEntity pair fills a User from a cursor row. No
 * column is a primary key, so the key methods report none. Column order is shared by the
 * Properties ordinals, the CREATE statement, the bind indexes and the cursor offsets, so a column
 * added or moved must change in all four.
 */
package com.mimedex.commonlib.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mimedex.commonlib.model.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Void> {

    /**
     * DaoConfig reads this constant when DaoMaster registers the class, so it has to match the
     * quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's cursor index and one less than its bind index: LoginPass,
         * ordinal 2, is bound at 3 and read at offset + 2.
         */
        public final static Property UserNum = new Property(0, String.class, "userNum", false, "USER_NUM");
        public final static Property LoginName = new Property(1, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property LoginPass = new Property(2, String.class, "loginPass", false, "LOGIN_PASS");
        public final static Property PayPassword = new Property(3, String.class, "payPassword", false, "PAY_PASSWORD");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserPhoto = new Property(5, String.class, "userPhoto", false, "USER_PHOTO");
        /**
         * The int properties (ordinals 6, 8 and 9) are bound with bindLong and read with getInt,
         * without the null checks the String ones use.
         */
        public final static Property UserSex = new Property(6, int.class, "userSex", false, "USER_SEX");
        public final static Property ShopNum = new Property(7, String.class, "shopNum", false, "SHOP_NUM");
        public final static Property AuditShopStatus = new Property(8, int.class, "auditShopStatus", false, "AUDIT_SHOP_STATUS");
        public final static Property WorkStatus = new Property(9, int.class, "workStatus", false, "WORK_STATUS");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds the DAO through this constructor with its scoped config.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Yields either CREATE TABLE IF NOT EXISTS "USER" or CREATE TABLE "USER"; only the first
        // is harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_NUM is UNIQUE, so insertOrReplace replaces the stored copy of the same user. The
        // int columns are NOT NULL because the fields are primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"USER_NUM\" TEXT UNIQUE ," + // 0: userNum
                "\"LOGIN_NAME\" TEXT," + // 1: loginName
                "\"LOGIN_PASS\" TEXT," + // 2: loginPass
                "\"PAY_PASSWORD\" TEXT," + // 3: payPassword
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"USER_PHOTO\" TEXT," + // 5: userPhoto
                "\"USER_SEX\" INTEGER NOT NULL ," + // 6: userSex
                "\"SHOP_NUM\" TEXT," + // 7: shopNum
                "\"AUDIT_SHOP_STATUS\" INTEGER NOT NULL ," + // 8: auditShopStatus
                "\"WORK_STATUS\" INTEGER NOT NULL );"); // 9: workStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Yields DROP TABLE IF EXISTS "USER" or DROP TABLE "USER", the second throwing if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Cleared first so that a null field goes in as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are one-based, ordinal + 1. A String field is bound only when non-null, so
        // a null one stays NULL after clearBindings.
        String userNum = entity.userNum;
        if (userNum != null) {
            stmt.bindString(1, userNum);
        }
 
        String loginName = entity.loginName;
        if (loginName != null) {
            stmt.bindString(2, loginName);
        }
 
        String loginPass = entity.loginPass;
        if (loginPass != null) {
            stmt.bindString(3, loginPass);
        }
 
        String payPassword = entity.payPassword;
        if (payPassword != null) {
            stmt.bindString(4, payPassword);
        }
 
        String nickName = entity.nickName;
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String userPhoto = entity.userPhoto;
        if (userPhoto != null) {
            stmt.bindString(6, userPhoto);
        }
        // Primitive fields are bound unconditionally; a User whose userSex was never set stores 0.
        stmt.bindLong(7, entity.userSex);
 
        String shopNum = entity.shopNum;
        if (shopNum != null) {
            stmt.bindString(8, shopNum);
        }
        stmt.bindLong(9, entity.auditShopStatus);
        // Index 10 is the last of the ten columns in createTable; a new column needs its own index
        // here and in the overload below.
        stmt.bindLong(10, entity.workStatus);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Must stay in step with the DatabaseStatement overload above.
        stmt.clearBindings();
 
        // Worked case: a User with only loginName set binds it at 2 and the three ints at 7, 9 and
        // 10, leaving 1, 3 to 6 and 8 NULL.
        String userNum = entity.userNum;
        if (userNum != null) {
            stmt.bindString(1, userNum);
        }
 
        String loginName = entity.loginName;
        if (loginName != null) {
            stmt.bindString(2, loginName);
        }
 
        String loginPass = entity.loginPass;
        if (loginPass != null) {
            stmt.bindString(3, loginPass);
        }
 
        String payPassword = entity.payPassword;
        if (payPassword != null) {
            stmt.bindString(4, payPassword);
        }
 
        String nickName = entity.nickName;
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String userPhoto = entity.userPhoto;
        if (userPhoto != null) {
            stmt.bindString(6, userPhoto);
        }
        stmt.bindLong(7, entity.userSex);
 
        String shopNum = entity.shopNum;
        if (shopNum != null) {
            stmt.bindString(8, shopNum);
        }
        stmt.bindLong(9, entity.auditShopStatus);
        stmt.bindLong(10, entity.workStatus);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is mapped, so every key method returns null or false.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Creates an empty User and fills it through the overload below, so both read paths share
        // one column mapping.
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; each column is read at
        // offset plus its ordinal, and a NULL String column gives a null field.
        entity.userNum = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.loginName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.loginPass = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.payPassword = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.nickName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.userPhoto = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // No isNull check here: the NOT NULL columns always hold a value, and getInt gives the
        // stored number.
        entity.userSex = cursor.getInt(offset + 6);
        entity.shopNum = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.auditShopStatus = cursor.getInt(offset + 8);
        entity.workStatus = cursor.getInt(offset + 9);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(User entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(User entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(User entity) {
        // false for every User whatever its field values, since no Properties entry is marked as
        // primary key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
