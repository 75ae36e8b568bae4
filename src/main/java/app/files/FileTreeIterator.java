/*
 * Kotlin AbstractIterator subclass holding an ArrayDeque named stack; computeNext looks at the top
 * of stack with peek and, when the deque is empty, calls done() so hasNext reports no more
 * elements.
 */
package app.files;

import java.util.ArrayDeque;

import kotlin.collections.AbstractIterator;
import kotlin.io.FileTreeWalk;

public final class FileTreeIterator extends AbstractIterator
{
    public final ArrayDeque stack;

    public FileTreeIterator(FileTreeWalk walk)
    {
        stack = new ArrayDeque();
        walk.getClass();
        throw null;
    }

    @Override
    public final void computeNext()
    {
        Object obj = stack.peek();

        if (obj != null)
        {
            throw new ClassCastException();
        }

        done();
    }
}
