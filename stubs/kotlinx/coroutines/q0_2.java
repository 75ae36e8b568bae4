// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTaskQueue (R8-renamed): the heap of delayed tasks.
package kotlinx.coroutines;

public class q0_2 extends app.heap.ThreadSafeHeap {
}
