package taskimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.Test;

import tasks.Task;

public class TasksTest {

    private static final Executor NOW = Runnable::run;

    @Test
    public void forResultGivesACompletedSuccessfulTask() throws Exception {
        Task<String> task = Tasks.forResult("done");

        assertTrue(task.isComplete());
        assertTrue(task.isSuccessful());
        assertEquals("done", Tasks.await(task));
    }

    @Test
    public void theFirstOutcomeWinsAndLaterOnesAreIgnored() {
        TaskImpl<String> task = new TaskImpl<>();
        task.setResult("first");
        task.setException(new IllegalStateException("late"));

        assertFalse(task.trySetCanceled());
        assertTrue(task.isSuccessful());
        assertEquals("first", task.getResult());
        assertNull(task.getException());
    }

    @Test
    public void listenersHearTheOutcomeWhetherAddedBeforeOrAfterCompletion() {
        TaskImpl<String> task = new TaskImpl<>();
        List<String> heard = new ArrayList<>();
        task.addOnSuccessListener(NOW, result -> heard.add("before:" + result));
        task.addOnFailureListener(NOW, e -> heard.add("failure"));

        task.setResult("ok");
        task.addOnSuccessListener(NOW, result -> heard.add("after:" + result));
        task.addOnCompleteListener(NOW, t -> heard.add("complete"));

        assertEquals(Arrays.asList("before:ok", "after:ok", "complete"), heard);
    }

    @Test
    public void aFailedTaskThrowsFromGetResultAndAwait() {
        TaskImpl<String> task = new TaskImpl<>();
        IllegalStateException cause = new IllegalStateException("boom");
        task.setException(cause);

        assertFalse(task.isSuccessful());
        try {
            task.getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(cause, e.getCause());
        }
        try {
            Tasks.await(task);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void whenAllSucceedsOnceEveryTaskSucceeds() {
        TaskImpl<String> a = new TaskImpl<>();
        TaskImpl<Integer> b = new TaskImpl<>();
        Task<Void> all = Tasks.whenAll(Arrays.asList(a, b));

        a.setResult("a");
        assertFalse(all.isComplete());
        b.setResult(2);

        assertTrue(all.isSuccessful());
        assertTrue(Tasks.whenAll(Collections.<Task<?>>emptyList()).isSuccessful());
    }

    @Test
    public void whenAllFailsWhenOneFailsEvenIfAnotherIsCanceled() {
        TaskImpl<String> failing = new TaskImpl<>();
        TaskImpl<String> canceled = new TaskImpl<>();
        Task<Void> all = Tasks.whenAll(Arrays.asList(failing, canceled));

        IllegalStateException cause = new IllegalStateException("boom");
        failing.setException(cause);
        canceled.trySetCanceled();

        assertTrue(all.isComplete());
        assertFalse(all.isCanceled());
        assertTrue(all.getException() instanceof ExecutionException);
        assertSame(cause, all.getException().getCause());
    }

    @Test
    public void whenAllIsCanceledWhenATaskIsCanceledAndNoneFails() {
        TaskImpl<String> done = new TaskImpl<>();
        TaskImpl<String> canceled = new TaskImpl<>();
        Task<Void> all = Tasks.whenAll(Arrays.asList(done, canceled));

        done.setResult("x");
        canceled.trySetCanceled();

        assertTrue(all.isCanceled());
        assertFalse(all.isSuccessful());
    }

    @Test
    public void callRunsTheCallableAndKeepsItsFailure() {
        Tasks tasks = new Tasks();

        assertEquals("v", tasks.call(NOW, () -> "v").getResult());
        Task<String> failed = tasks.call(NOW, () -> {
            throw new java.io.IOException("io");
        });
        assertTrue(failed.getException() instanceof java.io.IOException);
    }
}
