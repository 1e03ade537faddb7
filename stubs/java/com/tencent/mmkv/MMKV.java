/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv): the served library keeps all its storage in native code
 * (libmmkv.so), which the JVM that runs this app under Robolectric can't load. This one keeps each store
 * (one per ID) in memory and writes it through to a properties file under the root folder that
 * initialize() sets. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: can't read " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.equals(rootDir)) stores.clear();
        rootDir = root;
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return stores.computeIfAbsent(mmapID, id -> new MMKV(new File(rootDir, id)));
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        return save();
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /**
     * Each write rewrites the whole properties file, where the served MMKV updates its
     * memory-mapped file in place. If the write fails, the new value still stays in memory and
     * encode returns false.
     */
    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // SharedPreferences, as MMKV implements it
    @Override public Map<String, ?> getAll() { return new HashMap<>((Map) values); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    /**
     * The typed getters throw here, while the served MMKV reads ints, longs, floats, booleans and
     * string sets from its store. In this stub only strings can be read.
     */
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { throw new UnsupportedOperationException(); }
    @Override public int getInt(String key, int defValue) { throw new UnsupportedOperationException(); }
    @Override public long getLong(String key, long defValue) { throw new UnsupportedOperationException(); }
    @Override public float getFloat(String key, float defValue) { throw new UnsupportedOperationException(); }
    @Override public boolean getBoolean(String key, boolean defValue) { throw new UnsupportedOperationException(); }
    @Override public synchronized boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { throw new UnsupportedOperationException(); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { throw new UnsupportedOperationException(); }

    // SharedPreferences.Editor: MMKV writes at once, so commit and apply have nothing left to do
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    /**
     * The typed puts also throw here, though the served MMKV stores each of these types. Only
     * putString, remove and clear write in this stub.
     */
    @Override public Editor putStringSet(String key, Set<String> values) { throw new UnsupportedOperationException(); }
    @Override public Editor putInt(String key, int value) { throw new UnsupportedOperationException(); }
    @Override public Editor putLong(String key, long value) { throw new UnsupportedOperationException(); }
    @Override public Editor putFloat(String key, float value) { throw new UnsupportedOperationException(); }
    @Override public Editor putBoolean(String key, boolean value) { throw new UnsupportedOperationException(); }
    @Override public synchronized Editor remove(String key) { values.remove(key); save(); return this; }
    @Override public synchronized Editor clear() { values.clear(); save(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
