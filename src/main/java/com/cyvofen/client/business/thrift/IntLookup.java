/*
 * Two int lookups by key, each also given an interval.
 */
package com.cyvofen.client.business.thrift;

public interface IntLookup {

    int lookupFirst(int key, int lookoutInterval);

    int lookupSecond(int key, int lookoutInterval);

}
