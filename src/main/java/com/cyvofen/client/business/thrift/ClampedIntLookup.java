/*
 * Maps an integer key to one of two stored int arrays, clamping any key past the end to the last
 * element, so key 7 in a three-element array returns the element at index 2. lookupFirst reads the
 * array passed second to the two-array constructor, and lookupSecond reads the one passed first.
 */
package com.cyvofen.client.business.thrift;

/**
 * Looks up values by index; indexes past the end fall back to the last value.
 */
public class ClampedIntLookup implements IntLookup {

    private final int[] firstValues;

    private final int[] secondValues;

    /**
     * With one array, both lookups read the same values.
     */
    public ClampedIntLookup(int[] identicalValues) {
        this.firstValues = identicalValues;
        this.secondValues = identicalValues;
    }

    public ClampedIntLookup(int[] firstValues, int[] secondValues) {
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    @Override
    public int lookupFirst(int key, int lookoutInterval) {
        // Only keys past the end are clamped: a negative key, or an empty array (which clamps to
        // index -1), throws ArrayIndexOutOfBoundsException.
        if (key >= secondValues.length) {
            key = secondValues.length - 1;
        }

        return secondValues[key];
    }

    @Override
    public int lookupSecond(int key, int lookoutInterval) {
        if (key >= firstValues.length) {
            key = firstValues.length - 1;
        }

        return firstValues[key];
    }
}
