package n2;

/**
 * Three values: a dialog's title, HTML message and button text.
 */
public final class m_2 {
    public Object q;
    public Object r;
    public Object s;
}
