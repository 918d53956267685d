// Stand-in for androidx.paging:paging-rxjava2 (RxPagedListBuilder), which Maven Central does not serve
// (only Google's repository does). Only the members the app calls, built on paging-runtime's PagedList.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds an Observable of PagedLists from a DataSource.Factory: each time the current DataSource is
 * invalidated a new one is made and a new PagedList, starting at the last loaded key, is emitted.
 */
public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Key initialLoadKey;
    private PagedList.BoundaryCallback<Value> boundaryCallback;
    private Executor fetchExecutor;
    private Executor notifyExecutor;
    private Scheduler fetchScheduler;
    private Scheduler notifyScheduler;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public RxPagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        initialLoadKey = key;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        fetchExecutor = command -> scheduler.scheduleDirect(command);
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        notifyScheduler = scheduler;
        notifyExecutor = command -> scheduler.scheduleDirect(command);
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        if (notifyExecutor == null) {
            notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
            notifyScheduler = Schedulers.from(notifyExecutor);
        }
        if (fetchExecutor == null) {
            fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
            fetchScheduler = Schedulers.from(fetchExecutor);
        }
        final Executor notify = notifyExecutor;
        final Executor fetch = fetchExecutor;
        return Observable.<PagedList<Value>>create(emitter -> {
            final Object[] state = new Object[2]; // [0] current DataSource, [1] current PagedList
            final DataSource.InvalidatedCallback[] onInvalid = new DataSource.InvalidatedCallback[1];
            final Runnable[] next = new Runnable[1];
            next[0] = () -> {
                if (emitter.isDisposed()) return;
                @SuppressWarnings("unchecked")
                PagedList<Value> last = (PagedList<Value>) state[1];
                @SuppressWarnings("unchecked")
                Key key = last == null ? initialLoadKey : (Key) last.getLastKey();
                PagedList<Value> list;
                do {
                    @SuppressWarnings("unchecked")
                    DataSource<Key, Value> old = (DataSource<Key, Value>) state[0];
                    if (old != null) old.removeInvalidatedCallback(onInvalid[0]);
                    DataSource<Key, Value> dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(onInvalid[0]);
                    state[0] = dataSource;
                    list = new PagedList.Builder<>(dataSource, config)
                            .setNotifyExecutor(notify)
                            .setFetchExecutor(fetch)
                            .setBoundaryCallback(boundaryCallback)
                            .setInitialKey(key)
                            .build();
                } while (list.isDetached());
                state[1] = list;
                emitter.onNext(list);
            };
            onInvalid[0] = () -> {
                if (!emitter.isDisposed()) fetch.execute(next[0]);
            };
            emitter.setCancellable(() -> {
                @SuppressWarnings("unchecked")
                DataSource<Key, Value> current = (DataSource<Key, Value>) state[0];
                if (current != null) current.removeInvalidatedCallback(onInvalid[0]);
            });
            next[0].run();
        }).subscribeOn(fetchScheduler).observeOn(notifyScheduler);
    }
}
