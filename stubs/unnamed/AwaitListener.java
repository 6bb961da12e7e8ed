// Stand-in for Play services' Tasks.await listener: opens a latch when the Task completes.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class AwaitListener implements CompleteListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete(Task task) {
        latch.countDown();
    }
}
