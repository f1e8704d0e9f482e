// Stand-in for androidx.paging.PagingRequestHelper, a helper from Google's paging samples that is
// not published in any paging artifact. Written from its callers (the app's BoundaryCallbacks and
// tocomail.extensions.createStatusLiveData): at most one request of each type runs at a time, a
// request reports success or failure through its callback, and listeners see each change.
package androidx.paging;

import java.util.EnumMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagingRequestHelper {
    public enum RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /** The work of one request; it must end by calling recordSuccess or recordFailure. */
    public interface Request {
        void run(Callback callback);

        final class Callback {
            private final PagingRequestHelper helper;
            private final RequestType type;
            private boolean called;

            Callback(PagingRequestHelper helper, RequestType type) {
                this.helper = helper;
                this.type = type;
            }

            public final void recordSuccess() {
                finish(Status.SUCCESS, null);
            }

            public final void recordFailure(Throwable throwable) {
                finish(Status.FAILED, throwable);
            }

            private synchronized void finish(Status status, Throwable throwable) {
                if (called) {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
                called = true;
                helper.onRequestFinished(type, status, throwable);
            }
        }
    }

    /** State of every request type at one moment. */
    public static final class StatusReport {
        private final EnumMap<RequestType, Status> statuses;
        private final EnumMap<RequestType, Throwable> errors;

        StatusReport(EnumMap<RequestType, Status> statuses, EnumMap<RequestType, Throwable> errors) {
            this.statuses = new EnumMap<>(statuses);
            this.errors = new EnumMap<>(errors);
        }

        public Status getStatus(RequestType type) {
            return statuses.get(type);
        }

        public boolean hasRunning() {
            return statuses.containsValue(Status.RUNNING);
        }

        public boolean hasError() {
            return statuses.containsValue(Status.FAILED);
        }

        public Throwable getErrorFor(RequestType type) {
            return errors.get(type);
        }
    }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    private final Executor retryService;
    private final Object lock = new Object();
    private final EnumMap<RequestType, Status> statuses = new EnumMap<>(RequestType.class);
    private final EnumMap<RequestType, Throwable> errors = new EnumMap<>(RequestType.class);
    private final EnumMap<RequestType, Request> requests = new EnumMap<>(RequestType.class);
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(Executor retryService) {
        this.retryService = retryService;
    }

    public boolean addListener(Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return listeners.remove(listener);
    }

    /** Runs the request now, unless one of the same type is still running; returns whether it ran. */
    public boolean runIfNotRunning(RequestType type, Request request) {
        StatusReport report;
        synchronized (lock) {
            if (statuses.get(type) == Status.RUNNING) {
                return false;
            }
            statuses.put(type, Status.RUNNING);
            errors.remove(type);
            requests.put(type, request);
            report = new StatusReport(statuses, errors);
        }
        dispatch(report);
        request.run(new Request.Callback(this, type));
        return true;
    }

    /** Runs every request whose last run failed again, on the retry executor; returns whether any was. */
    public boolean retryAllFailed() {
        EnumMap<RequestType, Request> failed = new EnumMap<>(RequestType.class);
        synchronized (lock) {
            for (RequestType type : RequestType.values()) {
                if (statuses.get(type) == Status.FAILED && requests.get(type) != null) {
                    failed.put(type, requests.get(type));
                }
            }
        }
        for (final java.util.Map.Entry<RequestType, Request> entry : failed.entrySet()) {
            retryService.execute(() -> runIfNotRunning(entry.getKey(), entry.getValue()));
        }
        return !failed.isEmpty();
    }

    void onRequestFinished(RequestType type, Status status, Throwable throwable) {
        StatusReport report;
        synchronized (lock) {
            statuses.put(type, status);
            if (throwable == null) {
                errors.remove(type);
            } else {
                errors.put(type, throwable);
            }
            report = new StatusReport(statuses, errors);
        }
        dispatch(report);
    }

    private void dispatch(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }
}
