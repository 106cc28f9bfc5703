package com.mimedex.commonlib.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    /**
     * Shared instance used only by toJson. The other methods each create their own Gson.
     */
    private static Gson gson = new Gson();

    /**
     * 对象转字符串
     *
     * @param obj 对象
     * @return 转成后的字符串
     */
    public static String toJson(Object obj) {
        // A null obj serializes to the text "null".
        return gson.toJson(obj);
    }

    /**
     * @param json  传入的json字符串
     * @param clazz 分析的对象类型
     * @return
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty json returns null. Malformed json throws JsonSyntaxException.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * json转list
     *
     * @param json
     * @param clazz
     * @return
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // 把gson的创建提取到return语句之前
        Gson gson = new Gson();
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * 深拷贝list对象
     *
     * @param sourceList
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> deepCopyList(List sourceList, Class<T> clazz) {
        // 首先把list转成json字符串
        String json = new Gson().toJson(sourceList, new TypeToken<List<T>>() {
        }.getType());
        // 然后把转换后的json字符串转成新的list
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * Round-trips obj through JSON, so the result is a new object graph rather than obj itself.
     */
    public static <T> T convertObject(Object obj, Class<T> clazz) {
        Gson gson = new Gson();
        // 首先obj转成json字符串
        String json = gson.toJson(obj);
        // 然后json转成指定类型的数据
        return gson.fromJson(json, clazz);
    }
}
