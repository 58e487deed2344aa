// /rpc/users
namespace java com.cyvofen.online.bs_users

include "basic.thrift"

service BSUsers {
    // WordErrFeedbackFragment: 0 = accepted
    i32 add_word_friend_feedback(1: i32 topic_id, 2: string content) throws (1: basic.LogicException le),
}
