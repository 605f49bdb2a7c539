/*
 * Saves and reloads the init model as one JSON string under a single key in a private preferences
 * file. Each save replaces the stored value.
 */
package com.raltedex.o2o.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.raltedex.o2o.model.Init_indexActModel;

import org.xutils.x;

/**
 * 初始化接口返回的数据，以json存在SharedPreferences
 */
public class InitActModelDao {
    private static final String KEY = "init_act_model";

    private static SharedPreferences getSp() {
        return x.app().getSharedPreferences("InitActModelDao", Context.MODE_PRIVATE);
    }

    public static void insertOrUpdate(Init_indexActModel model) {
        // commit() writes synchronously on the calling thread.
        getSp().edit().putString(KEY, JSON.toJSONString(model)).commit();
    }

    public static Init_indexActModel query() {
        // SupportNonPublicField lets fastjson fill non-public fields of the model when parsing.
        return JSON.parseObject(getSp().getString(KEY, null), Init_indexActModel.class, Feature.SupportNonPublicField);
    }
}
