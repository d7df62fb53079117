/*
 * Exercises the coroutine-style building blocks: context elements that combine, replace, remove
 * and fold by key; a job that routes failures to a context exception handler and records its final
 * state; and a lazily decided value that must settle on one answer when several threads propose at
 * once. The nested types record whatever the code under test hands them, so each test asserts on
 * those lists and flags rather than on internal state.
 */
package com.lorretec;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import kotlin.ResultKt;
import org.junit.Test;

public class CoroutinePartsTest {
    /**
     * Minimal concrete element whose behaviour all comes from the abstract base, keyed by the key
     * passed in.
     */
    static class Element extends AbstractContextElement {
        Element(ContextKey key) {
            super(key);
        }
    }

    /**
     * Registers under the exception-handler key, so a job whose context holds it reports
     * exceptions here; handled keeps them in arrival order.
     */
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

    /**
     * Job over a given context; afterResume records each state the base passes it, and onCancelled
     * flags that the cancel hook ran.
     */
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
        // Two elements under distinct keys each stay reachable by key; removing keyA leaves b
        // itself, not a wrapper around it, as assertSame shows.
        ExecutionContext context = a.plus(b);
        assertSame(a, context.get(keyA));
        assertSame(b, context.minusKey(keyA));
        Element a2 = new Element(keyA);
        // Adding an element under an existing key replaces it, and the fold then visits b before
        // a2, so the replacement ends up last instead of taking a's old place.
        ExecutionContext replaced = context.plus(a2);
        assertSame(a2, replaced.get(keyA));
        List<Object> folded = replaced.fold(new ArrayList<>(), (acc, e) -> {
            ((List<Object>) acc).add(e);
            return acc;
        });
        assertEquals(List.of(b, a2), folded);

        // A sub-key under keyA whose cast accepts only a2; wrapping it again still reports keyA as
        // topmostKey, so nesting resolves to the root key. Lookups through the sub-key succeed
        // only where the cast accepts: a2 is found and its removal leaves EMPTY, while a is
        // neither found nor removed.
        AbstractContextKey subKey = new AbstractContextKey(keyA, e -> e == a2 ? e : null) { };
        assertSame(keyA, new AbstractContextKey(subKey, e -> e) { }.topmostKey);
        assertSame(a2, a2.get(subKey));
        assertNull(a.get(subKey));
        assertSame(CoroutineHelpers.EMPTY, a2.minusKey(subKey));
        assertSame(a, a.minusKey(subKey));
    }

    @Test
    public void jobCompletesFailsAndCancels() {
        Handler handler = new Handler();
        // The handler itself serves as the job's context, and the job's own context then also
        // holds the job under JobBase.KEY.
        TestJob job = new TestJob(handler);
        assertSame(job, job.getContext().get(JobBase.KEY));
        HandlerException handlerFailure = new HandlerException("handler failed", null);
        // Starting with a HandlerException argument delivers that exception to the context's
        // handler, as the handled list shows.
        job.startCoroutine(handlerFailure);
        assertEquals(List.of(handlerFailure), handler.handled);
        RuntimeException failure = new RuntimeException("body failed");
        // A failure result is recorded as a FailedState whose cause is the very exception passed
        // in.
        job.resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((FailedState) job.resumed.get(0)).cause);

        // A cancel before completion returns true and runs onCancelled; a later normal resume with
        // "done" is then recorded as a FailedState holding a CancellationException whose message
        // names the class, not as the value.
        TestJob cancelled = new TestJob(CoroutineHelpers.EMPTY);
        assertTrue(cancelled.cancel());
        assertTrue(cancelled.cancelled);
        cancelled.resumeWith("done");
        Throwable cause = ((FailedState) cancelled.resumed.get(0)).cause;
        assertTrue(cause instanceof CancellationException);
        assertEquals("TestJob was cancelled", cause.getMessage());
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
        // Eight proposals, 0 to 7, race on four threads; every decide call must return the same
        // winner, and onDecided must have reported that value and no other.
        List<Callable<Object>> proposals = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int proposal = i;
            proposals.add(() -> decision.decide(proposal));
        }
        ExecutorService pool = Executors.newFixedThreadPool(4);
        Set<Object> results = new HashSet<>();
        for (Future<Object> result : pool.invokeAll(proposals)) results.add(result.get());
        pool.shutdown();
        assertEquals(1, results.size());
        assertEquals(results, new HashSet<>(seen));
    }
}
