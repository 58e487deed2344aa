// Errors every service throws; the app shows `message` (ToastUtil, auth screens) and reads `code`
// (PhoneBindActivity: 9 = the phone belongs to another account).
namespace java com.cyvofen.online.thrift.basic

exception LogicException {
    1: i32 code,
    2: string message,
}
