// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTaskQueue: the heap of delayed tasks.
package kotlinx.coroutines;

public class q0_2 extends app.heap.ThreadSafeHeap {
}
