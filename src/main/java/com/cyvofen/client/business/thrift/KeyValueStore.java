package com.cyvofen.client.business.thrift;

/**
 * String store with put, test and remove by key, and a keyless read.
 */
public interface KeyValueStore {
    String getValue();

    void putValue(String key, String value);

    boolean containsKey(String key);

    void removeKey(String key);
}
