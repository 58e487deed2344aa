// system settings the app applies (DnsHosts.applySystemInfos, ConfigItem); no call fetches them
namespace java com.cyvofen.online.bcz_system_api

struct BczSystemInfos {
    1: list<string> data_dns,
    2: map<string, list<string>> other_dns,
}

struct StaticConfig {
    1: string key,
    2: i32 bit_flag,
    3: string config_json,
}
