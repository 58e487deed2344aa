// /rpc/resource_api: word data and media (main/wiki, client/wordlock)
namespace java com.cyvofen.online.resource_api

include "basic.thrift"

struct WordBasicInfo {
    1: i32 topic_id,
    2: string word,
    3: string accent_usa,
    4: string accent_usa_audio_uri,
    5: string accent_uk,
    6: string accent_uk_audio_uri,
    7: string etyma,
    8: string deformation_img_uri,
}

// a Chinese (chn_means) or English (en_means) meaning; mean_type is the part of speech
struct MeanInfo {
    1: i64 id,
    2: i32 topic_id,
    3: string mean_type,
    4: string mean,
}

struct SentenceInfo {
    1: i64 chn_mean_id,
    2: string sentence,
    3: string sentence_trans,
    4: string highlight_phrase,
    5: string audio_uri,
    6: string img_uri,
}

struct ShortPhraseInfo {
    1: i64 id,
    2: i32 topic_id,
    3: i64 chn_mean_id,
    4: string short_phrase,
    5: string short_phrase_trans,
    6: i32 short_phrase_topic_id,
}

struct SynAntInfo {
    1: i32 syn_ant_topic_id,
    2: string syn_ant,
}

// word forms (WordDeforms, DeformList)
struct VariantInfo {
    1: string pl,
    2: string third,
    3: string ing,
    4: string past,
    5: string done,
    6: string er,
    7: string est,
    8: string verb,
    9: string noun,
    10: string adj,
    11: string adv,
    12: string prep,
    13: string conn,
}

struct WordDictV2 {
    1: WordBasicInfo word_basic_info,
    2: list<MeanInfo> chn_means,
    3: list<MeanInfo> en_means,
    4: list<SentenceInfo> sentences,
    5: VariantInfo variant_info,
    6: list<ShortPhraseInfo> short_phrases,
    7: list<SynAntInfo> synonyms,
    8: list<SynAntInfo> antonyms,
    9: list<string> exams,
}

struct SimilarWord {
    1: i32 topic_id,
    2: string word,
}

// WordMediaRecord.fromWordMedia; *_updated_at are versions the app compares with its copy
struct WordMedia {
    1: i32 topic_id,
    2: string word,
    3: string word_type,
    4: string word_mean_cn,
    5: string word_sentence,
    6: string amr_audio_path,
    7: string m4a_audio_path,
    8: string tv_path,
    9: string tv_snapshot_path,
    10: string poster_zpk,
    11: i64 fm_updated_at,
    12: i64 tv_updated_at,
    13: i64 poster_updated_at,
}

struct TopicResourceV2 {
    1: WordDictV2 dict,
    2: WordMedia media,
    3: list<SimilarWord> similar_words,
}

struct WordMediaUpdateInfo {
    1: i32 topic_id,
    2: i64 tv_updated_at,
    3: i64 poster_updated_at,
}

// PosterUpdater: BookRecord.updateSelectedInfo keeps poster_res_ver as remotePosterResVer
struct BookResourceUpdateInfo {
    1: i32 book_id,
    2: i32 poster_res_ver,
}

service ResourceService {
    list<WordMedia> get_media_by_topic_ids(1: list<i32> topic_ids) throws (1: basic.LogicException le),
    list<WordMediaUpdateInfo> get_word_media_update_info(1: i32 book_id) throws (1: basic.LogicException le),
    BookResourceUpdateInfo get_book_resource_update_info(1: i32 book_id) throws (1: basic.LogicException le),
    // TopicResourceLoader (main/wiki): the whole entry of one word
    TopicResourceV2 get_topic_resource_v2(1: i32 topic_id, 2: i32 book_id) throws (1: basic.LogicException le),
    // LookupEngine: the words starting with prefix (any case), at most limit of them
    list<WordMedia> search_words(1: string prefix, 2: i32 limit) throws (1: basic.LogicException le),
}
