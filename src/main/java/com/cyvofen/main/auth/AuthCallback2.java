/*
 * Callback contract for an authentication attempt's success or error.
 */
package com.cyvofen.main.auth;

import com.cyvofen.client.business.dataset.models.UserRecord;

public interface AuthCallback2 {

    void onAuthSuccess(UserRecord account);

    void onAuthError(Throwable error);
}
