// /rpc/studys
namespace java com.cyvofen.online.bs_studys

include "basic.thrift"

// CurveApi: a test type's measured vocabularies, oldest first, and two (vocabulary, exam score)
// points of the book's exam to estimate a score between
struct VocabEndPoint {
    1: i32 vocabulary,
    2: double score,
}

struct VocabCurve {
    1: list<i32> vocab_curve,
    2: list<VocabEndPoint> coordinate,
}

// LearnRecordManager.uploadRecords: a word learned (ms), or taken off the learned words (removed)
struct LearnRecord {
    1: i32 topic_id,
    2: i64 learned_at,
    3: i32 tag_id,
    4: bool removed,
}

// MatchTestSyncService: the first answer given to a word in a finished review round (ms)
struct ReviewResult {
    1: i32 topic_id,
    2: i32 mode,
    3: bool right,
    4: i64 answered_at,
}

service BSStudys {
    // VocabTestActivity.saveResult: the measured vocabulary, the questions shown, and the result's extras
    i32 save_vocab_info_v2(1: i32 vocab_size, 2: i32 word_count, 3: string extra_words, 4: string extra_range,
            5: bool anomaly) throws (1: basic.LogicException le),
    // test_type 0 reading, 1 listening; code -9 when there is no result yet
    VocabCurve get_vocab_curve(1: i32 test_type, 2: i32 book_id) throws (1: basic.LogicException le),
    // returns how many records were stored
    i32 upload_learn_records(1: list<LearnRecord> records) throws (1: basic.LogicException le),
    // returns how many review results the account has on the server
    i32 upload_review_results(1: list<ReviewResult> results) throws (1: basic.LogicException le),
}
