// /rpc/notify
namespace java com.cyvofen.online.notify

include "basic.thrift"

// ServerNoticeChecker shows it in a dialog
struct EmergencyNotice {
    1: string title,
    2: string content,
}

struct NotifyResult {
    1: i32 reddot,
    2: EmergencyNotice emergency,
}

// RemindRepository
struct UserRemindInfo {
    1: bool enable,
    2: bool wx_enable,
}

service NotifyService {
    NotifyResult get_latest_notify() throws (1: basic.LogicException le),
    UserRemindInfo get_remind_info() throws (1: basic.LogicException le),
    // EverydayNoticeSettingActivity: the daily notice switched on or off
    void set_remind_info(1: bool enable) throws (1: basic.LogicException le),
}
