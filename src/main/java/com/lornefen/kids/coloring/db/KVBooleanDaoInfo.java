package com.lornefen.kids.coloring.db;

import sd.f_2;

public final class KVBooleanDaoInfo implements sd.c_2<KVBooleanDao> {

    public static final ud.a_2<KVBooleanDao> cursorFactory = new KVBooleanDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * This must stay above the static block, because static initializers run in order and the
     * block passes instance to every property.
     */
    public static final KVBooleanDaoInfo instance = new KVBooleanDaoInfo();

    public static final f_2<KVBooleanDao> keyProperty;
    public static final f_2<KVBooleanDao> valueProperty;
    public static final f_2<KVBooleanDao> userIdProperty;
    public static final f_2[] allProperties;

    static {
        // The second argument is the position in allProperties (0 to 3). The third must match the
        // __ID_ constants in KVBooleanDaoCursor.
        f_2<KVBooleanDao> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new f_2<>(instance, 1, 2, String.class, "key");
        // Declared boolean, but the cursor stores it as a long 1 or 0.
        valueProperty = new f_2<>(instance, 2, 3, boolean.class, "value");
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
        return "KVBooleanDao";
    }

    @Override
    public Class<KVBooleanDao> y()
    {
        return KVBooleanDao.class;
    }

    @Override
    public ud.a_2<KVBooleanDao> m()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements ud.b_2<KVBooleanDao> {
    }

    @Override
    public ud.b_2<KVBooleanDao> n() {
        return idGetter;
    }
}
