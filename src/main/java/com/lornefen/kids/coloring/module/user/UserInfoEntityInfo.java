package com.lornefen.kids.coloring.module.user;

import sd.c_2;
import sd.f_2;

import ud.a_2;
import ud.b_2;

/**
 * 方便查询操作
 * 配置文件 名称各个属性 信息 封装对应 方法
 */
public final class UserInfoEntityInfo implements c_2<UserInfo> {

    public static final a_2<UserInfo> CURSOR_FACTORY = new com.lornefen.kids.coloring.module.user.UserInfoCursor.Factory();
    public static final UserInfoEntityInfo.UserInfoIdGetter ID_GETTER = new UserInfoEntityInfo.UserInfoIdGetter();
    // 需在各属性之前创建，属性构造时要引用它
    public static final com.lornefen.kids.coloring.module.user.UserInfoEntityInfo INSTANCE = new com.lornefen.kids.coloring.module.user.UserInfoEntityInfo();
    //    UserId
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> USER_ID_PROPERTY = new f_2<>(INSTANCE, 1, 2, String.class, "userId");

    //    钻石
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> GEMS_PROPERTY = new f_2<>(INSTANCE, 2, 9, int.class, "gems");

    //    灯泡
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> BULB_PROPERTY = new f_2<>(INSTANCE, 3, 8, int.class, "bulb");

    //    昵称
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> NICK_NAME_PROPERTY = new f_2<>(INSTANCE, 4, 4, String.class, "nickName");

    //    年龄
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> AGE_INDEX_PROPERTY = new f_2<>(INSTANCE, 5, 5, int.class, "ageIndex");

    //    性别
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> SEX_INDEX_PROPERTY = new f_2<>(INSTANCE, 6, 6, int.class, "sexIndex");

    //    用户创建时间
    public final static f_2<com.lornefen.kids.coloring.module.user.UserInfo> CREATE_TIME_PROPERTY = new f_2<>(INSTANCE, 7, 7, long.class, "createTime");
    /**
     * Each entry's position must match its second constructor argument, 0 to 7. The third argument
     * must match the index constants in UserInfoCursor. Only the id entry, at position 0, carries
     * the extra arguments.
     */
    public final static f_2[] PROPERTIES = new f_2[]{
            new f_2<>(INSTANCE, 0, 1, long.class, "id", true, "id"),                //唯一标识id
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
    public static final class UserInfoIdGetter implements b_2<com.lornefen.kids.coloring.module.user.UserInfo> {
    }

    /**
     * 获取对应的表名称
     */
    @Override
    public String l() {
        // This is a fixed string, so renaming the class leaves the stored entity name unchanged.
        return "UserInfo";
    }

    /**
     * 获取实体对应的类
     */
    @Override
    public Class<UserInfo> y() {
        return UserInfo.class;
    }

    /**
     * 获取对应cursor工厂
     */
    @Override
    public a_2<UserInfo> m() {
        // Every call returns the same shared factory.
        return CURSOR_FACTORY;
    }

    /**
     * 获取id获取器
     */
    @Override
    public b_2<UserInfo> n() {
        // Every call returns the same shared getter.
        return ID_GETTER;
    }

    /**
     * 获取全部属性
     */
    @Override
    public f_2[] v() {
        // This returns the shared array itself, so callers must not modify it.
        return PROPERTIES;
    }
}
