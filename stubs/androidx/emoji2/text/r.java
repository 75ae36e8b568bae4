// Stand-in for kotlinx's internal Symbol: a marker value.
package androidx.emoji2.text;

public final class r {
}
