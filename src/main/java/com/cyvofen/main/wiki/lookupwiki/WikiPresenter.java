/*
 * Presenter lifecycle contract with two calls: stop and release.
 */
package com.cyvofen.main.wiki.lookupwiki;

public interface WikiPresenter {
  void stop();

  void release();
}
