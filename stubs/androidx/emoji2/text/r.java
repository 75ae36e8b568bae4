// Stand-in for kotlinx's internal Symbol (R8 moved it under this name): a marker value.
package androidx.emoji2.text;

public final class r {
}
