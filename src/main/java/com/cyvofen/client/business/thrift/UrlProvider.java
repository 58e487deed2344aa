/*
 * Maps an attempt index, from 0 up to attempts minus 1, to the URL to try.
 */
package com.cyvofen.client.business.thrift;

/**
 * Gives the URL of each attempt of one call.
 */
public interface UrlProvider {

    String buildUrl(int attempt, int attempts);
}
