// /rpc/unified_user_service: accounts, SMS and image captchas, login (main/auth, AppUtils)
namespace java com.cyvofen.online.unified_user_service

include "basic.thrift"

enum SendCaptchaAction {
    REGISTER = 1,
    RESET_PW = 2,
    BIND_PHONE = 3,
}

// ImageAuthDialogFragment: `image` is a PNG; trace_id and captcha go back with the typed answer
struct ImgCaptcha {
    1: binary image,
    2: string trace_id,
    3: string captcha,
}

// register_user and login: account is a phone number or an e-mail address, password its MD5
struct BczLoginRequest {
    1: string account,
    2: string password,
    3: string code,
}

// what AppUtils keeps in the UserRecord after login
struct UserLoginResult {
    1: i32 unique_id,
    2: string access_token,
    3: string display_name,
    4: string phone,
    // the account's key as the friend calls carry it (BBFriendInfo.publickey before PrefUtils.encode)
    5: string public_key,
    // kept as "user.has_word_friends": non-zero while the account may train phrases (SkillTrainFragment)
    6: i32 has_word_friends,
    // the address of the account's uploaded avatar (UserRecord.getImage), absent while there is none
    7: string image,
}

// userinfo/data: SchoolItem, PositionItem, MajorItem
struct SearchSchoolItem {
    1: i32 school_id,
    2: string school_name,
    3: string descrp,
    4: bool is_university,
}

struct Position {
    1: i32 position_code,
    2: string display_name,
    3: string name,
}

// load_schools: the names one level down the path, or the schools once the path is full or a query given
struct SchoolCategories {
    1: list<string> names,
    2: list<SearchSchoolItem> schools,
}

struct SchoolMajorItem {
    1: i32 major_id,
    2: string major_name,
}

service UnifiedUserService {
    // false: too soon after the last code, so the app asks for an image captcha first
    bool send_captcha(1: string account, 2: SendCaptchaAction action) throws (1: basic.LogicException le),
    UserLoginResult register_user(1: BczLoginRequest request) throws (1: basic.LogicException le),
    UserLoginResult login(1: BczLoginRequest request) throws (1: basic.LogicException le),
    void reset_password(1: string account, 2: string password, 3: string code) throws (1: basic.LogicException le),
    // AccountBindingMgr.bindPhone/editPhone for the signed-in account; password is empty when unchanged
    bool bind_phone(1: string phone, 2: string code, 3: string password) throws (1: basic.LogicException le),
    // UserInfoRepository: the school catalogue by school type (SchoolTypeLabels) and up to three region
    // names (province, city, district), schools by name, a school the catalogue lacks, the regions
    SchoolCategories load_schools(1: i32 school_type, 2: string level2, 3: string level3, 4: string level4,
            5: string query) throws (1: basic.LogicException le),
    list<SearchSchoolItem> search_schools(1: string name) throws (1: basic.LogicException le),
    bool report_school(1: string school_name) throws (1: basic.LogicException le),
    list<Position> load_positions() throws (1: basic.LogicException le),
    ImgCaptcha get_img_captcha(1: SendCaptchaAction action) throws (1: basic.LogicException le),
    bool verify_img_captcha(1: string code, 2: string trace_id, 3: string captcha, 4: SendCaptchaAction action)
            throws (1: basic.LogicException le),
    // UserInfoRepository.updateNickname: the signed-in account's nickname, its display_name from then on
    void update_nickname(1: string nickname) throws (1: basic.LogicException le),
    // ScanLoginConfirmActivity: signs the computer that shows this QR code in to the signed-in account
    void scan_login_confirm(1: string code) throws (1: basic.LogicException le),
}
