/*
 * Maps ShareRecord objects to rows of the user_info table and back. Writes go through bindValues,
 * which fills statement parameters 1 to 4 from getId, getTitle, getContent and isEnabled; reads go
 * through readRow or readEntity, which take the same four values from cursor columns offset to
 * offset+3. The column order in createTable, the Properties ordinals and these positions must stay
 * in step, since every read and write is positional.
 */
package app.purchase.a571xz.com.myandroidframe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.purchase.a571xz.com.myandroidframe.db.ShareRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Purchase_UserDao extends AbstractDao<ShareRecord, Long> {

    public static final String TABLENAME = "user_info";


    public static class Properties {
        /**
         * Ordinals 0 to 3 match cursor offsets +0 to +3; the primary-key flag on Id marks _id as
         * the key column.
         */
        public final static Property Id = new Property(0, long.class, "index", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property UserNick = new Property(2, String.class, "userNick", false, "USER_NICK");
        public final static Property ImSeller = new Property(3, boolean.class, "imSeller", false, "IM_SELLER");

    }


    public Purchase_UserDao(DaoConfig config) {
        super(config);
    }

    public Purchase_UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "user_info"
        // (...), so a repeat call leaves an existing table in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: index
                "\"TOKEN\" TEXT," + // 1: token
                "\"USER_NICK\" TEXT," + // 2: userNick
                "\"IM_SELLER\" INTEGER NOT NULL );"); // 3: imSeller
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_info\"";
        db.execSQL(sql);
    }

    /**
     * 此方法将插入一条新表数据之前调用
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareRecord entity) {
        // Clearing first matters because a null title or content skips its bind; with bindings
        // cleared that parameter goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String token = entity.getTitle();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String userNick = entity.getContent();
        if (userNick != null) {
            stmt.bindString(3, userNick);
        }
        // SQLite has no boolean type, so isEnabled is stored as 1 for true and 0 for false;
        // readRow reverses this with != 0.
        stmt.bindLong(4, entity.isEnabled() ? 1l: 0l);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareRecord entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String token = entity.getTitle();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String userNick = entity.getContent();
        if (userNick != null) {
            stmt.bindString(3, userNick);
        }
        stmt.bindLong(4, entity.isEnabled() ? 1l: 0l);
    }

    @Override
    public boolean hasKey(ShareRecord entity) {
        return hasKeyValue(entity);
    }

    public boolean hasKeyValue(ShareRecord entity){
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public Long readLongKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ShareRecord readEntity(Cursor cursor, int offset) {
        return readRow(cursor, offset);
    }

    /**
     * 读取表行数据
     */
    public ShareRecord readRow(Cursor cursor, int offset) {
        // Cursor offsets are zero-based and relative to offset, so with offset 0 a row (5, "t",
        // NULL, 1) passes 5, "t", null and true to the ShareRecord constructor.
        ShareRecord entity = new ShareRecord(
                cursor.getLong(offset + 0), // index
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userNick
                cursor.getShort(offset + 3) != 0 // imSeller
        );
        return entity;
    }

    /**
     * 读取entity数据，并设置entity数据
     */
    @Override
    public void readEntity(Cursor cursor, ShareRecord entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.getShort(offset + 3) != 0);

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ShareRecord entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY it is the row id, so the id SQLite assigned
        // on insert is copied back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShareRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
