// /rpc/socials: friends, friend requests and the friends' feed (client/friend, SocialNetwork)
namespace java com.cyvofen.online.bs_socials

include "basic.thrift"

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

// publickey: an account's key as BBFriendInfo carries it; lists come newest first
service BSSocials {
    // CircleFragment's red dots: friend messages or feed the account has not loaded yet
    bool check_has_new_notifications() throws (1: basic.LogicException le),
    bool check_has_new_feed() throws (1: basic.LogicException le),
    // FriendNotificationActivity: requests to answer and acceptances of the account's own requests
    list<BBFriendMsg> load_notifications() throws (1: basic.LogicException le),
    // FriendRequestAdapter: answer a request
    void ignore(1: i64 msg_id) throws (1: basic.LogicException le),
    void accept(1: i64 msg_id, 2: string publickey) throws (1: basic.LogicException le),
    // FriendListFragment: a page of the feed, and this week's learned words of the friends and oneself
    list<BBFeed> load_feed(1: i32 offset, 2: i32 limit) throws (1: basic.LogicException le),
    list<BBFriendRankInfo> load_week_rank() throws (1: basic.LogicException le),
    // FriendSearchActivity: other accounts whose name holds the text, or whose unique id it is
    list<BBSearchResult> search(1: string name) throws (1: basic.LogicException le),
    // FriendSuggestionAdapter: ask the account to be friends
    void apply(1: string publickey) throws (1: basic.LogicException le),
}
