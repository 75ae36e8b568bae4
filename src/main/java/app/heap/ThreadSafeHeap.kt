package app.heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.jvm.Volatile
import kotlinx.coroutines.DelayedTask
import kotlinx.coroutines.DelayedTaskQueue

/** Binary min-heap of [DelayedTask] nodes; every node keeps its own index into [nodes]. */
open class ThreadSafeHeap {
    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ThreadSafeHeap> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap::class.java, "_size")
    }

    @Volatile
    private var _size = 0

    @JvmField
    var nodes: Array<DelayedTask?>? = null

    fun insert(node: DelayedTask) {
        // Registers this heap on the node; removeAtImpl clears it with null, and remove acts only
        // while node.getHeap() is non-null.
        node.setHeap(this as DelayedTaskQueue)
        var nodes = nodes
        if (nodes == null) {
            nodes = arrayOfNulls(4)
            this.nodes = nodes
        } else if (sizeUpdater.get(this) >= nodes.size) {
            // Capacity grows only when full and doubles, e.g. 4 to 8 to 16 slots; copyOf keeps
            // existing entries in their slots.
            nodes = nodes.copyOf(sizeUpdater.get(this) * 2)
            this.nodes = nodes
        }
        val oldSize = sizeUpdater.get(this)
        sizeUpdater.set(this, oldSize + 1)
        nodes!![oldSize] = node
        // Each node's index must always match its slot, because remove reads it as the index; swap
        // keeps it in step.
        node.index = oldSize
        siftUp(oldSize)
    }

    fun peek(): DelayedTask? = synchronized(this) { nodes?.get(0) }

    fun remove(node: DelayedTask) {
        synchronized(this) {
            if (node.getHeap() != null) removeAtImpl(node.index)
        }
    }

    fun removeAtImpl(index: Int): DelayedTask {
        val nodes = nodes!!

        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            // For example, slots 5 and 6 both have parent slot 2.
            val parentIndex = (index - 1) / 2
            // The last node moved into the gap may be smaller than its new parent, so it goes up;
            // otherwise it may only need to go down.
            if (index > 0 && nodes[index]!! < nodes[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                // Move the swapped-in node down to its place
                var i = index
                while (true) {
                    var child = 2 * i + 1
                    if (child >= sizeUpdater.get(this)) break // node is a leaf
                    val current = this.nodes!!
                    val right = child + 1
                    if (right < sizeUpdater.get(this)) { // i has both left & right children
                        val l = current[child]!!
                        val r = current[right]!!
                        if (r < l) child = right // choose right (minimum)
                    }
                    val iNode = current[i]!!
                    val childNode = current[child]!!
                    if (iNode <= childNode) break // don't swap
                    swap(i, child)
                    i = child
                }
            }
        }

        // Can null out a reference to removed node
        val removed = nodes[sizeUpdater.get(this)]!!
        removed.setHeap(null)
        // -1 marks the node as no longer in any slot.
        removed.index = -1
        nodes[sizeUpdater.get(this)] = null
        return removed
    }

    fun siftUp(idx: Int) {
        var i = idx
        while (i > 0) {
            val nodes = nodes!!
            val parentIndex = (i - 1) / 2
            val parent = nodes[parentIndex]!!
            val child = nodes[i]!!
            // Stops on equal keys, so nodes with the same key are not swapped.
            if (parent <= child) return
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    fun swap(i: Int, j: Int) {
        val nodes = nodes!!
        val iNode = nodes[j]!!
        val jNode = nodes[i]!!
        nodes[i] = iNode
        nodes[j] = jNode
        iNode.index = i
        jNode.index = j
    }
}
