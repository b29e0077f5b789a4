/*
 * Writes UserInfo objects into an ObjectBox store. UserInfoEntityInfo hands its CURSOR_FACTORY to
 * the store, and the store creates this cursor through Factory. put then packs the entity's fields
 * into one native collect call, keyed by property ids.
 */
package com.lornefen.kids.coloring.module.user;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserInfoCursor extends Cursor<UserInfo> {
    public static final UserInfoEntityInfo.UserInfoIdGetter ID_GETTER = com.lornefen.kids.coloring.module.user.UserInfoEntityInfo.ID_GETTER;

    // Property indices
    public static final int USER_ID_INDEX = 2;
    /**
     * Each index equals the property id (the third constructor argument) of the matching Property
     * in UserInfoEntityInfo, so both files must change together.
     */
    public static final int GEMS_INDEX = 9;
    public static final int BULB_INDEX = 8;
    public static final int NICK_NAME_INDEX = 4;
    public static final int AGE_INDEX_INDEX = 5;
    public static final int SEX_INDEX_INDEX = 6;
    public static final int CREATE_TIME_INDEX = 7;

    public static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursorHandle, boxStore);
        }
    }

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, com.lornefen.kids.coloring.module.user.UserInfoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(UserInfo entity) {
        return entity.getId();
    }

    /**
     * 写入实体，并把数据库分配的 id 回写到实体上
     */
    @Override
    public long put(UserInfo entity) {
        String userId = entity.getUserId();
        // A null string is sent with id 0, the same id the unused slots below carry, instead of
        // its property index.
        int __id1 = userId != null ? USER_ID_INDEX : 0;
        String nickName = entity.getNickName();
        int __id5 = nickName != null ? NICK_NAME_INDEX : 0;

        // The id passed in is the entity's current one. In ObjectBox an id of 0 makes the store
        // assign a new id, which is returned and then set on the entity.
        long id = Cursor.collect313311(this.cursor, entity.getId(), 3,
                __id1, userId,
                __id5, nickName,
                0, null,
                0, null,

                CREATE_TIME_INDEX, entity.getCreateTime(),
                GEMS_INDEX, entity.getGems(),
                BULB_INDEX, entity.getBulb(),
                AGE_INDEX_INDEX, entity.getAgeIndex(),
                SEX_INDEX_INDEX, entity.getSexIndex(),
                0, 0,
                0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }
}
