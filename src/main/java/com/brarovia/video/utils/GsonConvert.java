package com.brarovia.video.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores a T property as a JSON string column. Null passes through as null
 * in both directions, so Gson never sees it.
 */
public class GsonConvert<T> implements PropertyConverter<T, String> {
    // 从数据库捞数据时，如何把 String 类型转换到指定的类型( T )。
    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(databaseValue, new TypeToken<T>(){}.getType());
        }
    }

    // 如何把 T 数据类型，转换成数据库存 String 的类型。
    @Override
    public String convertToDatabaseValue(T entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }
}
