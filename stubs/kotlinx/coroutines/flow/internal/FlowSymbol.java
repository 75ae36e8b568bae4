// Stand-in for kotlinx's internal Symbol: a marker value.
package kotlinx.coroutines.flow.internal;

public final class FlowSymbol {
}
