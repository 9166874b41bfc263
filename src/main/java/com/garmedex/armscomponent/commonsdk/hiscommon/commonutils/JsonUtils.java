/*
 * Reads and writes JSON: whole strings from assets or streams, single-field lookups through
 * org.json, and object mapping through Gson. Errors are caught and turned into null, or 0 in
 * getIntValue, so callers must check results rather than catch exceptions. Most Gson calls share
 * one static default instance, while the TypeToken path builds a new Gson per call so it can apply
 * a date pattern.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Default-configured Gson shared by the Type, Class, parseJsonToBean and toJson paths; no date
     * format or adapters are registered on it.
     */
    private static final Gson gson = new Gson();

    /**
     * Pattern in SimpleDateFormat syntax, with milliseconds after the seconds.
     */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

    private JsonUtils() {
    }

    /*
     * @Description:从Assets中读取json
     * @Param: [context, fileName]
     * @return: java.lang.String
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {
            // readLine drops line breaks, so lines are joined with nothing between them; JSON
            // stays valid because breaks between tokens are only whitespace. InputStreamReader
            // uses the platform default charset.
            InputStream is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            is.close();
            json = sb.toString();
        } catch (IOException e) {
            Timber.tag(Logger.acan).d("JsonUtils  loadJSONFromAsset   : "+e.getMessage());
            // On any read error the message is logged and null is returned.
            return null;
        }
        return json;
    }

    /*
     * @Description:将输入流转成字符串
     * @Param: [inputStream]
     * @return: java.lang.String
     */
    public static String carToStr(InputStream inputStream) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1; the stream is left open for the
            // caller to close.
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the bytes read before it are still returned, decoded with the
        // platform default charset.
        return bos.toString();

    }

    /**
     * 根据json 和字段名获得值
     *
     * @param json
     * @param key
     * @return
     */
    public static String getValue(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString also returns non-string values as text, so 5 becomes "5"; a missing key or
            // malformed json throws and yields null.
            return jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Double getDoubleValue(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getDouble accepts numbers and numeric strings such as "2.5"; failure gives null, not
            // 0.
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据json和字段名获得int值
     *
     * @param key 字段名
     */
    public static int getIntValue(String json, String key) {
        // 0 is the fallback, so a missing key and a real 0 look the same; getInt truncates 3.7 to
        // 3.
        int value = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获得list
     *
     * @return
     */
    public static String getListValue(String json) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Reads the fixed key "list"; an array value comes back as its JSON text.
            value = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Object fromJson(String jsonStr, Type type) {
        try {
            // Only JsonSyntaxException is caught, so other Gson failures still propagate; a null
            // jsonStr gives null.
            return gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns Object, so callers must cast; behaves like the Type overload.
     */
    public static <T> Object fromJson(String jsonStr, Class<T> beanClass) {
        try {
            return gson.fromJson(jsonStr, (Type) beanClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static <T> T fromJson(String jsonStr, TypeToken<T> typeToken) {
        return fromJson(jsonStr, typeToken, null);
    }

    public static <T> T fromJson(String jsonStr, TypeToken<T> typeToken, String datePattern2) {
        // A null or empty string returns null before any parsing.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A non-empty date pattern is applied; otherwise a fresh default Gson is used.
        if (!TextUtils.isEmpty(datePattern2)) {
            gsonBuilder.setDateFormat(datePattern2);
        }
        Gson gson = gsonBuilder.create();
        try {
            return gson.fromJson(jsonStr, typeToken.getType());
        } catch (Exception e) {
            // Every exception, not only syntax errors, becomes null here.
            return null;
        }
    }

    public static String toJson(Object src) {
        if (src == null) {
            // A null source serializes to the text "null".
            return gson.toJson(JsonNull.INSTANCE);
        }
        try {
            return gson.toJson(src);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将json转成对象
     * @param jsonStr
     * @param beanClass
     * @param <T>
     * @return
     */
    public static <T> Object parseJsonToBean(String jsonStr, Class<T> beanClass) {

        // Same result as fromJson(String, Class), returned as Object for the caller to cast.
        try {
            return gson.fromJson(jsonStr, (Type) beanClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
