/*
 * Each Serializable value is written with ObjectOutputStream, Base64-encoded without line breaks,
 * and stored as one string entry per key; reading reverses these steps. Every getter variant
 * funnels into get(String), which returns null both for a missing key and for an entry that cannot
 * be deserialized.
 */
package com.lanvelio.core.base.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's persistent key/value store: what is put stays across restarts of the app. Values are
 * kept Java-serialized in one SharedPreferences file. Every member is static; getInstance gives it
 * its Context and must run once before anything is read or put.
 */
public class AppCache {
    private static final String NAME = "AppCache";
    private static AppCache instance;
    /**
     * Static and reassigned on each getInstance call. It is null until the first call, so a read
     * or put before that throws NullPointerException.
     */
    private static SharedPreferences store;

    private AppCache() {
    }

    public static synchronized AppCache getInstance(Context context) {
        // The application context is used, so the static field never holds on to an activity.
        store = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }

    public static void put(String key, Serializable value) {
        putObject(key, value);
    }

    public static void putObject(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value whose object graph contains a non-serializable object fails here, and
            // nothing is written for the key.
            throw new IllegalArgumentException("cannot store " + key, e);
        }
        // commit writes synchronously, so the value is stored when put returns and a get right
        // after sees it.
        store.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
    }

    /**
     * The value put under key, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String text = store.getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // This cast is unchecked: a wrong T surfaces as ClassCastException where the caller
            // uses the result, not here.
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Corrupt text or a class that is no longer present reads as absent rather than as an
            // error.
            return null;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        // A stored null and a missing key both give defaultValue.
        return value == null ? defaultValue : value;
    }

    public static <T> T getOrDefault(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * The String cast happens at this return, so a key holding another type throws
     * ClassCastException here.
     */
    public static String getString(String key) {
        return get(key);
    }

    public static String getAsString(String key) {
        return get(key);
    }

    public static Object getAsObject(String key) {
        return get(key);
    }

    public static Object getObject(String key) {
        return get(key);
    }
}
