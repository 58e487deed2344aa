/*
 * Holds the Type enum that picks which end of a curve an interpolator eases.
 */
package com.cyvofen.client.business.util.animation;

/**
 * Which end of an easing curve moves fastest.
 */
public final class EasingType {

    private EasingType() {
    }

    /** IN eases in (slow start), OUT eases out (slow end), INOUT both. */
    public enum Type {
        IN, OUT, INOUT
    }
}
