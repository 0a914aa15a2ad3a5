/*
 * Tests two services paths. MediationAdFailureListener turns one LoadError into up to three
 * MediationListener calls. SetProvider builds either a set of listener-executor pairs or a
 * ScheduledDispatcher, depending on what it is built with. RecordingListener appends each call it
 * receives to the shared calls list, which the tests then compare in order.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.RemoteException;

import ads.ErrorInfo;
import ads.LoadError;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * JUnit makes a fresh test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void failureReachesTheListenerThreeWays() {
        new MediationAdFailureListener(new MediationAdapterHolder(this), new RecordingListener(false))
                .onFailure(new LoadError(3, "No fill", "ads"));
        // The order is fixed: first the ErrorInfo call with code, message and domain, then the
        // message with the code, then the code alone.
        assertEquals(Arrays.asList("error 3 No fill ads", "message 3 No fill", "code 3"), calls);
    }

    @Test
    public void remoteExceptionSkipsTheRemainingCalls() {
        // The first listener call throws RemoteException. The test reaches the assert without an
        // exception, which shows that onFailure catches it and makes no further calls.
        new MediationAdFailureListener(new MediationAdapterHolder(this), new RecordingListener(true))
                .onFailure(new LoadError(0, "Internal", "ads"));
        assertEquals(Arrays.asList("error 0 Internal ads"), calls);
    }

    @Test
    public void setProviderBuildsListenersOrDispatcher() {
        ListenerRegistry registry = new ListenerRegistry();
        registry.listeners.add("first");
        registry.listeners.add("second");
        // Two registry entries become two entries, each paired with BackgroundExecutors.DEFAULT;
        // comparing HashSets ignores their order.
        Object listeners = new SetProvider(new ListenerSetModule(), new ConstantProvider(registry)).get();
        assertEquals(new HashSet<>(Arrays.asList(
                new AbstractMap.SimpleImmutableEntry<>("first", BackgroundExecutors.DEFAULT),
                new AbstractMap.SimpleImmutableEntry<>("second", BackgroundExecutors.DEFAULT))), listeners);

        // A real single-thread scheduler is passed only so it can be checked by identity.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ProviderHolder holder = new ProviderHolder();
        // The holder's delegate is set before get(), and the dispatcher's listeners come out as
        // the SetFactory's "a" and "b".
        holder.delegate = new SetFactory(new ConstantProvider("a"), new ConstantProvider("b"));
        ScheduledDispatcher dispatcher = (ScheduledDispatcher) new SetProvider(new ConstantProvider(scheduler), holder).get();
        // Shutting down before the asserts ends the scheduler thread even if one of the asserts
        // fails.
        scheduler.shutdown();
        assertSame(BackgroundExecutors.DEFAULT, dispatcher.executor);
        assertSame(scheduler, dispatcher.scheduler);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), dispatcher.listeners.listeners);
    }

    /**
     * An inner class, not a static one, so its methods append to the enclosing test's calls list.
     */
    private final class RecordingListener implements MediationListener {
        private final boolean failFirst;

        RecordingListener(boolean failFirst) {
            this.failFirst = failFirst;
        }

        @Override
        public void onAdFailedWithError(ErrorInfo errorInfo) throws RemoteException {
            calls.add("error " + errorInfo.code + " " + errorInfo.message + " " + errorInfo.domain);
            // The call is recorded before the throw, so the list proves this method ran when the
            // exception cut the rest short.
            if (failFirst) {
                throw new RemoteException();
            }
        }

        @Override
        public void onAdFailedWithMessage(int code, String message) {
            calls.add("message " + code + " " + message);
        }

        @Override
        public void onAdFailedToLoad(int code) {
            calls.add("code " + code);
        }
    }
}
