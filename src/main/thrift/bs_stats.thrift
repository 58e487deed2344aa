// /rpc/stats
namespace java com.cyvofen.online.bs_stats

include "basic.thrift"

service ConanService {
    // StatLogUploadService: a JSON array of log rows, its HashUtil sign and the batch id
    void send_submit_text_json_array(1: string json_array, 2: string sign, 3: string id) throws (1: basic.LogicException le),
}
