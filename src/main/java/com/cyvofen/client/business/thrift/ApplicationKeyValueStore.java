/*
 * Holds header names and values in a map and renders them as one text block, which ThriftClient
 * splits back into request headers; the constructor seeds the app's version name from the package
 * manager.
 */
package com.cyvofen.client.business.thrift;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HTTP headers of a call, starting with the app's version; getValue() gives them as header
 * lines ("name: value").
 */
public class ApplicationKeyValueStore implements KeyValueStore {

    /**
     * Insertion order, so headers come out in the order they were first put; putting a key again
     * replaces its value in place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public ApplicationKeyValueStore(Application application) {
        try {
            putValue("app_version", application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed under its own name: the call goes without a version.
        }
    }

    @Override
    public String getValue() {
        // Each entry becomes one line ending in CRLF; for example, app_version set to 1.2 gives
        // the line app_version: 1.2, and with no entries the result is empty.
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, String> header : values.entrySet()) {
            lines.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        return lines.toString();
    }

    @Override
    public void putValue(String key, String value) {
        values.put(key, value);
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public void removeKey(String key) {
        values.remove(key);
    }
}
