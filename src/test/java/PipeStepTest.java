import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PipeStepTest {

    @Test(timeout = 10000)
    public void pipelineHandsBackItsValuesSorted() throws Exception {
        int[] values = {5, 3, 8, 1, 5, 2};
        int n = values.length;
        // A queue between two stages carries values right, then back left: each is a hand-over.
        BlockingQueue<Object>[] q = new BlockingQueue[n + 1];
        for (int i = 0; i <= n; i++)
            q[i] = new SynchronousQueue<Object>();
        for (int i = 0; i < n; i++)
            new PipeStep(i, q[i], q[i + 1]).start();
        for (int v : values)
            q[0].put(v);
        q[0].put(PipeStep.END);
        assertEquals(PipeStep.END, q[n].take());
        q[n].put(PipeStep.END);
        List<Object> back = new ArrayList<Object>();
        for (int i = 0; i <= n; i++)
            back.add(q[0].take());
        assertEquals(Arrays.asList(1, 2, 3, 5, 5, 8, PipeStep.END), back);
    }
}
