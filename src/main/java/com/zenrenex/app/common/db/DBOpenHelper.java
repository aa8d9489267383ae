/*
 * Opens the city database through SQLiteOpenHelper at version 1 and creates or changes nothing
 * itself. Opening it before the file is copied in would leave an empty database with no t_city
 * table.
 */
package com.zenrenex.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 打开省市区数据库 city_baogang.db。库文件由 SQLOpearteImpl.copyData 从 assets 复制而来，
 * 表 t_city 已在其中，所以 onCreate、onUpgrade 不建表也不删表
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "city_baogang.db";
    /**
     * Raising it makes SQLiteOpenHelper call onUpgrade, which changes nothing.
     */
    private static final int VERSION = 1;

    public DBOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 数据来自复制的库文件
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有一个版本
    }
}
