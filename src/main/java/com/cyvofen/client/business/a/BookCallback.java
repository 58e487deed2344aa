/*
 * Callback carrying a Book on success and a Void failure reason.
 */
package com.cyvofen.client.business.a;

import com.cyvofen.client.framework.module.Callback;

public interface BookCallback extends Callback<Book, Void>{
    //onResult onFailed onProgress
}
