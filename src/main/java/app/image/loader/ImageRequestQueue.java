/*
 * Tracks in-flight NetworkRequests in a concurrent set and hands each one to an executor from
 * ExecutorProvider, stamping it with a sequence number first. Requests with IMMEDIATE priority go
 * to the immediate executor and all others to the background one, and the returned Future is
 * stored on the request. removeRequest only drops a request from the tracking set.
 */
package app.image.loader;

import app.concurrent.executor.ExecutorProvider;

import com.androidnetworking.common.Priority;

import network.request.NetworkRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageRequestQueue {

    private final Set<NetworkRequest> activeRequests = Collections.newSetFromMap(new ConcurrentHashMap<NetworkRequest, Boolean>());
    private static volatile ImageRequestQueue instance;
    /**
     * Shared by the single queue instance, so sequence numbers rise across every request added
     * here.
     */
    private AtomicInteger sequenceCounter = new AtomicInteger();

    public static ImageRequestQueue getInstance() {
        if (instance == null) {
            synchronized (ImageRequestQueue.class) {
                if (instance == null) {
                    instance = new ImageRequestQueue();
                }
            }
        }
        return instance;
    }

    public NetworkRequest addRequest(NetworkRequest request) {
        // A failure here is printed and swallowed, so the request is still scheduled and returned.
        try {
            activeRequests.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If stamping or submission throws, the stack trace is printed and the request is
        // returned, possibly without a Future.
        try {
            request.setSequenceNumber(getSequenceNumber());
            if (request.getPriority() == Priority.IMMEDIATE) {
                request.setFuture(ExecutorProvider.getInstance()
                        .getExecutorSupplier()
                        .forImmediate()
                        .submit(new PriorityRunnable(request)));
            } else {
                request.setFuture(ExecutorProvider.getInstance()
                        .getExecutorSupplier()
                        .forBackground()
                        .submit(new PriorityRunnable(request)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    public void removeRequest(NetworkRequest request) {
        try {
            activeRequests.remove(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSequenceNumber() {
        // Increments before returning, so the first number handed out is 1.
        return sequenceCounter.incrementAndGet();
    }
}
