// /rpc/studys
namespace java com.cyvofen.online.bs_studys

include "basic.thrift"

// LearnRecordManager.uploadRecords: a word learned (ms), or taken off the learned words (removed)
struct LearnRecord {
    1: i32 topic_id,
    2: i64 learned_at,
    3: i32 tag_id,
    4: bool removed,
}

service BSStudys {
    // VocabTestActivity.saveResult: the measured vocabulary, the questions shown, and the result's extras
    i32 save_vocab_info_v2(1: i32 vocab_size, 2: i32 word_count, 3: string extra_words, 4: string extra_range,
            5: bool anomaly) throws (1: basic.LogicException le),
    // returns how many records were stored
    i32 upload_learn_records(1: list<LearnRecord> records) throws (1: basic.LogicException le),
}
