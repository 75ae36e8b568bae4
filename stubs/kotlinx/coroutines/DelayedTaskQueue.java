// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTaskQueue: the heap of delayed tasks.
package kotlinx.coroutines;

public class DelayedTaskQueue extends app.heap.ThreadSafeHeap {
}
