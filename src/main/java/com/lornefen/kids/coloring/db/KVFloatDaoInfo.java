package com.lornefen.kids.coloring.db;

import sd.f_2;

public final class KVFloatDaoInfo implements sd.c_2<KVFloatDao> {

    public static final ud.a_2<KVFloatDao> cursorFactory = new KVFloatDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * This must stay above the static block, because static initializers run in order and the
     * block passes instance to every property.
     */
    public static final KVFloatDaoInfo instance = new KVFloatDaoInfo();

    public static final f_2<KVFloatDao> keyProperty;
    public static final f_2<KVFloatDao> valueProperty;
    public static final f_2<KVFloatDao> userIdProperty;
    public static final f_2[] allProperties;

    static {
        // The second argument is the position in allProperties (0 to 3). The third must match the
        // __ID_ constants in KVFloatDaoCursor.
        f_2<KVFloatDao> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new f_2<>(instance, 1, 2, String.class, "key");
        valueProperty = new f_2<>(instance, 2, 3, float.class, "value");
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
        return "KVFloatDao";
    }

    @Override
    public Class<KVFloatDao> y()
    {
        return KVFloatDao.class;
    }

    @Override
    public ud.a_2<KVFloatDao> m()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements ud.b_2<KVFloatDao> {
    }

    @Override
    public ud.b_2<KVFloatDao> n() {
        return idGetter;
    }
}
