/*
 * Loads bitmaps by URL for the main thread. It checks an in-memory cache first and shares one
 * network request among all callers asking for the same URL, size and scale type. get either
 * answers at once from the cache or registers an ImageContainer on a BatchedRequest held in
 * pendingRequests. When the request finishes, onRequestSuccess or onRequestError moves the batch
 * to completedRequests, and scheduleDelivery posts one delayed main-thread pass that notifies the
 * containers. ImageContainer.cancelRequest detaches a caller from whichever map holds its batch
 * and cancels the network request once no callers remain.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.androidnetworking.error.ANError;

import network.NetworkClient;
import network.cache.BitmapCache;
import network.listener.BitmapListener;
import network.request.NetworkRequest;

import java.util.HashMap;
import java.util.LinkedList;

public class ImageLoader {

    private static volatile ImageLoader instance;
    /**
     * Maximum heap in kilobytes; the cache gets one eighth of it, so a 256 MB heap gives 262144 KB
     * and a size of 32768 passed to BitmapCache.
     */
    private static final int maxCacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private static final int bitmapCacheSize = maxCacheSizeKb / 8;

    private final ImageCache imageCache;

    /**
     * The delivery runnable currently posted, or null; while it is non-null, further completions
     * join completedRequests and are delivered by that same run instead of posting another.
     */
    private Runnable pendingDispatch;
    /**
     * How long a delivery is held, so completions arriving close together are reported in one
     * pass.
     */
    private int dispatchDelayMs = 100;
    /**
     * Batches still waiting on the network, keyed by cache key, with at most one per key, so a
     * second get for the same key joins the existing batch.
     */
    private final HashMap<String, BatchedRequest> pendingRequests = new HashMap<>();
    /**
     * Finished batches waiting for the posted delivery; the map is emptied at the end of each
     * delivery run.
     */
    private final HashMap<String, BatchedRequest> completedRequests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One options object is handed to every request built here.
     */
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public ImageLoader(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public interface ImageListener {

        void onErrorResponse(ANError error);

        void onResponse(ImageContainer response, boolean isImmediate);
    }

    private void scheduleDelivery(String cacheKey, BatchedRequest request) {
        completedRequests.put(cacheKey, request);
        if (pendingDispatch == null) {
            pendingDispatch = new Runnable() {
                @Override
                public void run() {
                    // A successful batch copies its bitmap into each container before calling
                    // onResponse with isImmediate false, and a failed batch reports its shared
                    // error; containers without a listener, such as cache hits, are skipped.
                    for (BatchedRequest br : completedRequests.values()) {
                        for (ImageContainer container : br.listeners) {
                            if (container.listener == null) {
                                continue;
                            }
                            if (br.getError() == null) {
                                container.bitmap = br.bitmap;
                                container.listener.onResponse(container, false);
                            } else {
                                container.listener.onErrorResponse(br.getError());
                            }
                        }
                    }
                    // Clearing the map and nulling the runnable lets the next completion post a
                    // fresh delivery.
                    completedRequests.clear();
                    pendingDispatch = null;
                }
            };

            mainHandler.postDelayed(pendingDispatch, dispatchDelayMs);
        }
    }

    private static String buildCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // Size, scale type and URL all go into the key, so one URL at two sizes is fetched and
        // cached separately; for example, URL u at 200 by 100 gives "#W200#H100#S", then the scale
        // type's ordinal, then u.
        return new StringBuilder(url.length() + 12).append("#W").append(maxWidth).append("#H").append(maxHeight).append("#S").append(scaleType.ordinal()).append(url).toString();
    }

    /**
     * Groups every container waiting on one network request with that request's eventual bitmap or
     * error.
     */
    private class BatchedRequest {
        private final NetworkRequest request;
        private Bitmap bitmap;
        private ANError error;
        private final LinkedList<ImageContainer> listeners = new LinkedList<ImageContainer>();

        public BatchedRequest(NetworkRequest request, ImageContainer container) {
            this.request = request;
            listeners.add(container);
        }

        /**
         * Returns true whenever the last listener is gone, even if the cancel did not take effect;
         * the request is destroyed and dropped from ImageRequestQueue only when it reports itself
         * canceled.
         */
        public boolean removeListener(ImageContainer listener) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                request.cancel(true);
                if (request.isCanceled()) {
                    request.destroy();
                    ImageRequestQueue.getInstance().removeRequest(request);
                }
                return true;
            } else {
                return false;
            }
        }

        public void addListener(ImageContainer listener) {
            listeners.add(listener);
        }

        public ANError getError() {
            return error;
        }

        public void setError(ANError error) {
            this.error = error;
        }
    }

    /**
     * Handle returned to a caller; bitmap stays null until delivery fills it, and cacheKey and
     * listener are null for cache hits.
     */
    public class ImageContainer {
        private Bitmap bitmap;
        private final String requestUrl;
        private final String cacheKey;
        private final ImageListener listener;

        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        public void cancelRequest() {
            // Cache-hit containers have no listener and nothing to cancel.
            if (listener == null) {
                return;
            }

            // A pending batch loses this caller, and its map entry goes only when no callers are
            // left, so a later get starts a new request.
            BatchedRequest request = pendingRequests.get(cacheKey);
            if (request != null) {
                boolean canceled = request.removeListener(this);
                if (canceled) {
                    pendingRequests.remove(cacheKey);
                }
            } else {
                // A finished batch waits in completedRequests; removing the caller keeps the
                // delivery pass from reaching it, and an emptied batch is dropped entirely.
                request = completedRequests.get(cacheKey);
                if (request != null) {
                    request.removeListener(this);
                    if (request.listeners.size() == 0) {
                        completedRequests.remove(cacheKey);
                    }
                }
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return requestUrl;
        }
    }

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public static ImageLoader getInstance() {
        // Double-checked locking on the volatile field builds the shared loader once.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(new BitmapCache(bitmapCacheSize));
                }
            }
        }
        return instance;
    }

    private void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener,
                              int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {

        // Throws IllegalStateException off the main thread, because the batch maps are plain
        // HashMaps touched without locks.
        checkMainThread();

        String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        Bitmap cachedBitmap = imageCache.getBitmap(cacheKey);
        // On a hit, the listener is called synchronously with isImmediate true, and the returned
        // container cannot be cancelled.
        if (cachedBitmap != null) {
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null, null);
            imageListener.onResponse(container, true);
            return container;
        }

        ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        // On a miss, the listener is called at once with an empty container before any request
        // exists, so it must handle a null bitmap.
        imageListener.onResponse(imageContainer, true);

        // A matching pending batch means a request is already under way, so this caller just joins
        // it.
        BatchedRequest request = pendingRequests.get(cacheKey);
        if (request != null) {
            request.addListener(imageContainer);
            return imageContainer;
        }

        NetworkRequest newRequest = createRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

        pendingRequests.put(cacheKey, new BatchedRequest(newRequest, imageContainer));

        return imageContainer;
    }

    protected NetworkRequest createRequest(String requestUrl, int maxWidth,
                                           int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {
        NetworkRequest request = NetworkClient
                .get(requestUrl)
                .setTag("ImageRequestTag")
                .setMaxHeight(maxHeight)
                .setMaxWidth(maxWidth)
                .setImageScaleType(scaleType)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setBitmapOptions(decodeOptions)
                .build();
        // Both callbacks go through the cache key rather than the request, so results reach
        // whatever batch is pending for that key.
        request.requestBitmap(new BitmapListener() {

            @Override
            public void onError(ANError error) {
                onRequestError(cacheKey, error);
            }

            @Override
            public void onResponse(Bitmap response) {
                onRequestSuccess(cacheKey, response);
            }
        });

        return request;
    }

    protected void onRequestError(String cacheKey, ANError error) {
        // Errors are not cached; if the batch was already cancelled and removed, nothing is
        // delivered.
        BatchedRequest request = pendingRequests.remove(cacheKey);

        if (request != null) {
            request.setError(error);
            scheduleDelivery(cacheKey, request);
        }
    }

    protected void onRequestSuccess(String cacheKey, Bitmap response) {
        // The bitmap is cached before the batch lookup, so it is kept even when every caller has
        // cancelled, and a later get finds it.
        imageCache.putBitmap(cacheKey, response);

        BatchedRequest request = pendingRequests.remove(cacheKey);

        if (request != null) {
            request.bitmap = response;
            scheduleDelivery(cacheKey, request);
        }
    }
}
