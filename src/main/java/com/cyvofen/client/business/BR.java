/*
 * Holds the constant ids that generated bindings pass to setVariable and notifyPropertyChanged for
 * this module's layout variables; each number must match the one the bindings compare against.
 */
package com.cyvofen.client.business;

/**
 * Ids of the business module's bindable variables, as the data-binding compiler numbers them:
 * title keeps the id the module mapper's table gives it; the others follow past the app's ids.
 */
public class BR {
    /**
     * Id 0 stands for all properties at once when a change is announced.
     */
    public static final int _all = 0;
    public static final int title = 6;
    public static final int backgroundColor = 107;
    public static final int bottomVisible = 108;
    public static final int darkTheme = 109;
    public static final int icon = 110;
    public static final int leftClickListener = 111;
    public static final int leftIconVisible = 112;
    public static final int rightClickListener = 113;
    public static final int rightContainerVisible = 114;
    public static final int rightVisible = 115;
    public static final int shareClickListener = 116;
    public static final int subtitle = 117;
    public static final int titleColor = 118;
}
