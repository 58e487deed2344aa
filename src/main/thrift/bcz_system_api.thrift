// system settings the app applies (DnsHosts.applySystemInfos, ConfigItem)
namespace java com.cyvofen.online.bcz_system_api

include "basic.thrift"

struct BczSystemInfos {
    1: list<string> data_dns,
    2: map<string, list<string>> other_dns,
}

struct StaticConfig {
    1: string key,
    2: i32 bit_flag,
    3: string config_json,
}

// /rpc/bcz_system
service BczSystemService {
    // the config sections (key: the ConfigManager section, config_json: its values) for the signed-in account
    list<StaticConfig> get_static_configs() throws (1: basic.LogicException le),
}
