package com.lornefen.kids.coloring.db;

import sd.f_2;

public final class KVLongDaoInfo implements sd.c_2<KVLongDao> {

    public static final ud.a_2<KVLongDao> cursorFactory = new KVLongDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * This must stay above the static block, because static initializers run in order and the
     * block passes instance to every property.
     */
    public static final KVLongDaoInfo instance = new KVLongDaoInfo();

    public static final f_2<KVLongDao> keyProperty;
    public static final f_2<KVLongDao> valueProperty;
    public static final f_2<KVLongDao> userIdProperty;
    public static final f_2[] allProperties;

    static {
        // The second argument is the position in allProperties (0 to 3). The third must match the
        // __ID_ constants in KVLongDaoCursor.
        f_2<KVLongDao> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new f_2<>(instance, 1, 2, String.class, "key");
        valueProperty = new f_2<>(instance, 2, 3, long.class, "value");
        userIdProperty = new f_2<>(instance, 3, 4, String.class, "userID");
        allProperties = new f_2[]{idProperty, keyProperty, valueProperty, userIdProperty};
    }

    @Override
    public f_2[] v()
    {
        // Returns the shared array, not a copy.
        return allProperties;
    }

    @Override
    public String l()
    {
        return "KVLongDao";
    }

    @Override
    public Class<KVLongDao> y()
    {
        return KVLongDao.class;
    }

    @Override
    public ud.a_2<KVLongDao> m()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements ud.b_2<KVLongDao> {
    }

    @Override
    public ud.b_2<KVLongDao> n() {
        return idGetter;
    }
}
