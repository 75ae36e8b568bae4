// Stand-in for kotlinx's flow NULL symbol holder: NULL stands for a null state.
package kotlinx.coroutines.flow.internal;

public final class NullSurrogate {
    public static final FlowSymbol NULL = new FlowSymbol();
}
