package app.util;

import n2.s_2;

/**
 * Three values: a dialog's title, HTML message and button text. Also a to-string helper: a class
 * name and its chain of value holders (last is the last holder).
 */
public final class ValueTriple {
    public Object first;
    public Object second;
    public Object last;
    public String className;
    public s_2 head;

    public ValueTriple() {
    }

    public ValueTriple(String className) {
        this.className = className;
        head = new s_2(0);
        last = head;
    }

    @Override
    public String toString() {
        if (className == null) {
            return super.toString();
        }
        StringBuilder values = new StringBuilder();
        for (s_2 holder = (s_2) head.r; holder != null; holder = (s_2) holder.r) {
            values.append(values.length() == 0 ? "" : ", ").append(holder.q);
        }
        return className + "{" + values + "}";
    }
}
