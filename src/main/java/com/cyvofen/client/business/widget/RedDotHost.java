/*
 * Contract for views that show a red dot and choose whether it respects padding.
 */
package com.cyvofen.client.business.widget;

public interface RedDotHost {
  public void setShowRedDot(boolean show);
  public void setIgnorePadding(boolean ignore);
}
