/*
 * Holds three public values for a dialog. When built with a class name, it renders that name and a
 * linked chain of value holders as text.
 */
package app.util;

import maps.ValueHolder;

/**
 * Three values: a dialog's title, HTML message and button text. Also a to-string helper: a class
 * name and its chain of value holders (last is the last holder).
 */
public final class ValueTriple {
    public Object first;
    public Object second;
    public Object last;
    public String className;
    public ValueHolder head;

    public ValueTriple() {
    }

    /**
     * head is an empty holder with value 0 that toString skips, so the printed chain starts at
     * head.next.
     */
    public ValueTriple(String className) {
        this.className = className;
        head = new ValueHolder(0);
        last = head;
    }

    @Override
    public String toString() {
        if (className == null) {
            return super.toString();
        }
        StringBuilder values = new StringBuilder();
        for (ValueHolder holder = (ValueHolder) head.next; holder != null; holder = (ValueHolder) holder.next) {
            // Separators go only between values: holders 1 and 2 give Name{1, 2}, and no holders
            // give Name{}.
            values.append(values.length() == 0 ? "" : ", ").append(holder.value);
        }
        return className + "{" + values + "}";
    }
}
