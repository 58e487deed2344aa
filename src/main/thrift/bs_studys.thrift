// /rpc/studys
namespace java com.cyvofen.online.bs_studys

include "basic.thrift"

service BSStudys {
    // VocabTestActivity.saveResult: the measured vocabulary, the questions shown, and the result's extras
    i32 save_vocab_info_v2(1: i32 vocab_size, 2: i32 word_count, 3: string extra_words, 4: string extra_range,
            5: bool anomaly) throws (1: basic.LogicException le),
}
