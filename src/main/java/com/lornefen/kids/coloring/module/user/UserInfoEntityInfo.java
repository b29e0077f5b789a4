/*
 * Describes the UserInfo entity to ObjectBox: its name, class, cursor factory, id getter and
 * property list. Static fields are built in declaration order. The factory, id getter and INSTANCE
 * therefore exist before the Property objects that reference INSTANCE, and PROPERTIES is filled
 * last from those objects. UserInfoCursor reads ID_GETTER from here and writes with the same
 * property ids listed below.
 */
package com.lornefen.kids.coloring.module.user;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 方便查询操作
 * 配置文件 名称各个属性 信息 封装对应 方法
 */
public final class UserInfoEntityInfo implements EntityInfo<UserInfo> {

    public static final CursorFactory<UserInfo> CURSOR_FACTORY = new com.lornefen.kids.coloring.module.user.UserInfoCursor.Factory();
    /**
     * One shared getter instance; UserInfoCursor.ID_GETTER points to this same object.
     */
    public static final UserInfoEntityInfo.UserInfoIdGetter ID_GETTER = new UserInfoEntityInfo.UserInfoIdGetter();
    // 需在各属性之前创建，属性构造时要引用它
    public static final com.lornefen.kids.coloring.module.user.UserInfoEntityInfo INSTANCE = new com.lornefen.kids.coloring.module.user.UserInfoEntityInfo();
    //    UserId
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> USER_ID_PROPERTY = new Property<>(INSTANCE, 1, 2, String.class, "userId");

    //    钻石
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> GEMS_PROPERTY = new Property<>(INSTANCE, 2, 9, int.class, "gems");

    //    灯泡
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> BULB_PROPERTY = new Property<>(INSTANCE, 3, 8, int.class, "bulb");

    //    昵称
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> NICK_NAME_PROPERTY = new Property<>(INSTANCE, 4, 4, String.class, "nickName");

    //    年龄
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> AGE_INDEX_PROPERTY = new Property<>(INSTANCE, 5, 5, int.class, "ageIndex");

    //    性别
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> SEX_INDEX_PROPERTY = new Property<>(INSTANCE, 6, 6, int.class, "sexIndex");

    //    用户创建时间
    public final static Property<com.lornefen.kids.coloring.module.user.UserInfo> CREATE_TIME_PROPERTY = new Property<>(INSTANCE, 7, 7, long.class, "createTime");
    /**
     * Each entry's second argument equals its position in this array, and its third is the
     * property id the cursor writes with. getIdProperty reads slot 0, so the id entry must stay
     * first.
     */
    public final static Property[] PROPERTIES = new Property[]{
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),                //唯一标识id
            USER_ID_PROPERTY,
            GEMS_PROPERTY,
            BULB_PROPERTY,
            NICK_NAME_PROPERTY,
            AGE_INDEX_PROPERTY,
            SEX_INDEX_PROPERTY,
            CREATE_TIME_PROPERTY,
    };

    /**
     * id获取器
     */
    public static final class UserInfoIdGetter implements IdGetter<com.lornefen.kids.coloring.module.user.UserInfo> {
        /**
         * Reads the id straight from the entity, the same way UserInfoCursor.getId does.
         */
        @Override
        public long getId(UserInfo entity) {
            return entity.getId();
        }
    }

    /**
     * 获取对应的表名称
     */
    @Override
    public String getEntityName() {
        return "UserInfo";
    }

    /**
     * 获取实体对应的类
     */
    @Override
    public Class<UserInfo> getEntityClass() {
        return UserInfo.class;
    }

    /**
     * 获取对应cursor工厂
     */
    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    /**
     * 获取id获取器
     */
    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return ID_GETTER;
    }

    /**
     * 获取全部属性
     */
    @Override
    public Property[] getAllProperties() {
        return PROPERTIES;
    }

    /**
     * The database name is the entity name, so both are "UserInfo".
     */
    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public Property<UserInfo> getIdProperty() {
        // The id property is built inline in PROPERTIES rather than kept in a named field, so it
        // is reached by position.
        return PROPERTIES[0];
    }
}
