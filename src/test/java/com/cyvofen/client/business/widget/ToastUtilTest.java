/*
 * Checks that ToastUtil.getErrorMessage shows a server LogicException's message verbatim, even
 * when it is wrapped in another exception. A transport failure caused by an unknown host shows "No
 * network", and any other error shows a generic text.
 */
package com.cyvofen.client.business.widget;

import static org.junit.Assert.assertEquals;

import com.cyvofen.online.thrift.basic.LogicException;

import org.apache.thrift.transport.TTransportException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;

/** The message an error shows the user. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void serverMessagesShowAsTheyAreAndNetworkFailuresAsNoNetwork() {
        // The LogicException is the cause of a RuntimeException, so the lookup goes through the
        // cause chain.
        assertEquals("密码错误", ToastUtil.getErrorMessage(new RuntimeException(new LogicException(6, "密码错误"))));
        assertEquals("No network", ToastUtil.getErrorMessage(new TTransportException(new UnknownHostException())));
        // An error of any other kind gets the generic text, not its own message.
        assertEquals("Something went wrong", ToastUtil.getErrorMessage(new IllegalStateException("bug")));
    }
}
