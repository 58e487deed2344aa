/*
 * Turns a StaticConfig into a ConfigItem by copying its key and bit flag and parsing its JSON into
 * a string-keyed map.
 */
package com.cyvofen.client.business.managers.config;

import com.cyvofen.online.bcz_system_api.StaticConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ConfigItem {
    public String key;
    public int bitFlag;
    public Map<String, Object> config;

    public static ConfigItem fromStaticConfig(StaticConfig staticConfig) {
        ConfigItem item = new ConfigItem();
        item.key = staticConfig.key;
        item.bitFlag = staticConfig.bit_flag;
        // By default Gson reads JSON numbers in an Object-typed map as Double.
        item.config = new Gson().fromJson(staticConfig.config_json, new TypeToken<Map<String, Object>>() {}.getType());
        return item;
    }
}
