package com.brarovia.video.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;

/**
 * greenDAO converter that stores a T property as a JSON string column. Null passes through as null
 * in both directions, so Gson never sees it. T is read from a subclass, such as
 * {@code new GsonConvert<List<Foo>>() {}}.
 */
public class GsonConvert<T> implements PropertyConverter<T, String> {
    // 从数据库捞数据时，如何把 String 类型转换到指定的类型( T )。
    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(databaseValue, ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0]);
        }
    }

    // 如何把 T 数据类型，转换成数据库存 String 的类型。
    @Override
    public String convertToDatabaseValue(T entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().create();
            return gson.toJson(entityProperty);
        }
    }
}
