/*
 * A single-method contract for types that can give a UserInfo form of themselves.
 */
package com.cyvofen.client.business.uniuser;

public interface UserInfoProvider {
    UserInfo toUserInfo();
}
