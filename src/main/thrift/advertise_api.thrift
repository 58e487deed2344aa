// /rpc/advertise
namespace java com.cyvofen.online.advertise_api

include "basic.thrift"

// AdStartupReporter: event_type 1 = shown, 2 = clicked
struct AdEvent {
    1: i32 ad_id,
    2: i32 event_type,
}

service AdvertiseApiService {
    void report_startup_ad_event(1: list<AdEvent> events) throws (1: basic.LogicException le),
}
