/*
 * Lists the six share targets on which ShareDelegate.share chooses its path.
 */
package com.cyvofen.client.business.auth.share;

/**
 * Where a share goes: WeChat chat or moments, QQ or Qzone, Weibo, or the phone's gallery.
 */
public enum ShareChannel {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, WEIBO, SAVE_PHOTO
}
