package com.cyvofen.client.business.util;

/**
 *
 * 这是一个特殊的接口 不需要任何实现. 在proguard中可以配置。
 *
 */
public interface NoProguard {
}
