package com.lorretec;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import kotlin.ResultKt;
import org.junit.Test;

public class CoroutinePartsTest {
    static class Element extends AbstractContextElement {
        Element(ContextKey key) {
            super(key);
        }
    }

    static class Special extends Element {
        Special(ContextKey key) {
            super(key);
        }
    }

    static class Handler extends Element implements CoroutineHelpers.ExceptionHandler {
        final List<Throwable> handled = new ArrayList<>();

        Handler() {
            super(CoroutineHelpers.ExceptionHandler.KEY);
        }

        @Override
        public void handleException(ExecutionContext context, Throwable exception) {
            handled.add(exception);
        }
    }

    static class TestJob extends AbstractCoroutineJob {
        final List<Object> resumed = new ArrayList<>();
        boolean cancelled;

        TestJob(ExecutionContext context) {
            super(context, true);
        }

        @Override
        public void afterResume(Object state) {
            resumed.add(state);
        }

        @Override
        public void onCancelled() {
            cancelled = true;
        }
    }

    @Test
    public void contextsCombineReplaceRemoveAndFold() {
        ContextKey keyA = new ContextKey() { };
        ContextKey keyB = new ContextKey() { };
        Element a = new Element(keyA);
        Element b = new Element(keyB);
        ExecutionContext context = a.plus(b);
        assertSame(a, context.get(keyA));
        assertSame(b, context.minusKey(keyA));
        Element a2 = new Element(keyA);
        ExecutionContext replaced = context.plus(a2);
        assertSame(a2, replaced.get(keyA));
        List<Object> folded = replaced.fold(new ArrayList<>(), (acc, e) -> {
            ((List<Object>) acc).add(e);
            return acc;
        });
        assertEquals(List.of(b, a2), folded);

        AbstractContextKey subKey = new AbstractContextKey(keyA, e -> e instanceof Special ? e : null) { };
        AbstractContextKey nested = new AbstractContextKey(subKey, e -> e) { };
        assertSame(keyA, nested.topmostKey);
        Special special = new Special(keyA);
        assertSame(special, special.get(subKey));
        assertNull(a.get(subKey));
        assertSame(CoroutineHelpers.EMPTY, special.minusKey(subKey));
        assertSame(a, a.minusKey(subKey));
    }

    @Test
    public void jobCompletesFailsAndCancels() {
        Handler handler = new Handler();
        TestJob job = new TestJob(handler);
        assertSame(job, job.getContext().get(JobBase.KEY));
        job.invokeOnCompletion(cause -> {
            throw new IllegalStateException("handler failed");
        });
        RuntimeException failure = new RuntimeException("body failed");
        job.resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((FailedState) job.resumed.get(0)).cause);
        assertEquals("handler failed", handler.handled.get(0).getCause().getMessage());
        assertTrue(handler.handled.get(0) instanceof HandlerException);
        assertFalse(job.isActive());

        TestJob cancelled = new TestJob(CoroutineHelpers.EMPTY);
        assertTrue(cancelled.cancel());
        assertTrue(cancelled.cancelled);
        cancelled.resumeWith("done");
        Throwable cause = ((FailedState) cancelled.resumed.get(0)).cause;
        assertTrue(cause instanceof CancellationException);
        assertEquals("TestJob was cancelled", cause.getMessage());

        TestJob done = new TestJob(CoroutineHelpers.EMPTY);
        done.resumeWith("value");
        assertEquals(List.of("value"), done.resumed);
    }

    @Test
    public void firstDecisionWinsAcrossThreads() throws Exception {
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        LazyValue decision = new LazyValue() {
            @Override
            public void onDecided(Object obj, Object decided) {
                seen.add(decided);
            }

            @Override
            public MarkerSymbol createNode(Object obj) {
                return new MarkerSymbol(String.valueOf(obj));
            }
        };
        CountDownLatch start = new CountDownLatch(1);
        Set<Object> results = Collections.synchronizedSet(new HashSet<>());
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int proposal = i;
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                results.add(decision.decide(proposal));
            });
            thread.start();
            threads.add(thread);
        }
        start.countDown();
        for (Thread thread : threads) thread.join();
        assertEquals(1, results.size());
        assertEquals(4, seen.size());
        assertEquals(1, new HashSet<>(seen).size());
        assertEquals(results, new HashSet<>(seen));
    }
}
