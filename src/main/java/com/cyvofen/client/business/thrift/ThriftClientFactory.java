/*
 * Maps an rpc path and an open protocol to the generated Thrift client for that path's service.
 */
package com.cyvofen.client.business.thrift;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Makes the generated client of the service at an rpc path; ThriftClientManager.CLIENT_FACTORY
 * knows every path the app calls.
 */
public interface ThriftClientFactory {

    TServiceClient create(String path, TProtocol protocol);
}
