// friends (client/friend adapters); the calls that fetch them are in the missing SocialNetwork
namespace java com.cyvofen.online.bs_socials

struct BBFriendInfo {
    1: string img,
    2: string nickname,
    3: string publickey,
    4: i32 vocab_count,
}

struct BBFeed {
    1: string content,
    2: i64 mark_color,
    3: string img,
    4: i64 timestamp,
}

struct BBFriendRankInfo {
    1: BBFriendInfo friend_info,
    2: i32 learn_count,
}

enum BBFriendMsgType {
    APPLY_FRIEND = 1,
    ACCEPT_FRIEND = 2,
}

struct BBFriendMsg {
    1: i64 msg_id,
    2: BBFriendMsgType msg_type,
    3: BBFriendInfo friend_info,
}

struct BBSearchResult {
    1: BBFriendInfo friend_info,
}
