// /rpc/hero_api: the tree builds its client (ThriftRequestBuilder) and calls no method
namespace java com.cyvofen.online.hero_api

service HeroApi {
}
