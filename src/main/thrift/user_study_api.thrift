// /rpc/user_study: collected words, achievements, limits
namespace java com.cyvofen.online.user_study_api

include "basic.thrift"

// The Java class is the first commit's UserCollectWord.java (the build drops the generated copy).
// created_at is in seconds.
struct UserCollectWord {
    1: required i32 topic_id,
    2: required i32 book_id,
    3: required i64 created_at,
    4: optional i32 tag_id,
}

// CollectWordRecord.fromBBCollectWord
struct UserCollectWordV2 {
    1: i32 topic_id,
    2: i32 book_id,
    3: i64 created_at,
    4: string word,
    5: string mean_cn,
    6: string accent,
}

struct UserAchievement {
    1: i32 total_daka_days,
    2: i32 word_done_count,
}

struct UserLimitInfo {
    1: i32 exam_flag,
}

// SchoolModeUtils' config (LearnTabFragment, SchedulePlan*)
struct PrimarySchoolModeConfig {
    1: i32 state,
    2: i32 has_done_final_exam,
    3: string final_exam_link_button,
    4: string final_exam_result_link,
    5: string h5_link,
}

// SpecialDateView
struct UserDakaSpecialDay {
    1: string date,
    2: string img_url,
}

// DakaCalendarViewModel: a word learned on the day shown
struct CalendarDailyWord {
    1: i32 topic_id,
    2: string word,
    3: string mean_cn,
}

service UserStudyApiService {
    list<UserCollectWordV2> get_all_collect_words_v2() throws (1: basic.LogicException le),
    // updated_at (seconds) becomes the collection's version
    i32 add_collect_words(1: list<UserCollectWord> words, 2: i64 updated_at) throws (1: basic.LogicException le),
    i32 delete_collect_words(1: list<UserCollectWord> words, 2: i64 updated_at) throws (1: basic.LogicException le),
    i64 get_collect_words_updated_at() throws (1: basic.LogicException le),
    UserAchievement get_achievement() throws (1: basic.LogicException le),
    UserLimitInfo user_limit_info() throws (1: basic.LogicException le),
    // the study calendar: the days (1-31) of the month the user signed in or learned words on, and
    // a page of the words learned on a day (yyyy-MM-dd), in the order learned
    list<i32> get_daka_days(1: i32 year, 2: i32 month) throws (1: basic.LogicException le),
    list<CalendarDailyWord> get_daily_words(1: string date, 2: i32 offset, 3: i32 limit)
            throws (1: basic.LogicException le),
    // ScheduleManagementViewModel.changeLearningMode: the school mode's learning mode from now on (0 the
    // usual one, 1 the new one), the state of the school_mode section; false when the switch is refused
    bool switch_learning_mode(1: i32 mode) throws (1: basic.LogicException le),
}
