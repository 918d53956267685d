package com.huawei.eturboutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The SDK's shared pools take a callable or a delayed task as they take a runnable. */
public class ThreadPoolTest {

    @After
    public void tearDown() {
        ThreadPool.shutdown();
    }

    @Test
    public void aCallableOrADelayedTaskRunsWithoutARunnableBeforeIt() throws Exception {
        ThreadPool.shutdown();
        assertEquals("done", ThreadPool.submit(() -> "done").get(5, TimeUnit.SECONDS));

        ThreadPool.shutdown();
        assertNull(ThreadPool.schedule(() -> { }, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
    }
}
