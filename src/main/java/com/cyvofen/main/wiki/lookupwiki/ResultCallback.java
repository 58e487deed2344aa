/*
 * Generic single-method callback delivering one result of type T.
 */
package com.cyvofen.main.wiki.lookupwiki;

public interface ResultCallback<T> {
  void onResult(T data);
}
