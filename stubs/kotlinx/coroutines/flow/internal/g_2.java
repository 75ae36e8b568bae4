// Stand-in for kotlinx's flow NULL symbol holder: a stands for a null state.
package kotlinx.coroutines.flow.internal;

import androidx.emoji2.text.r;

public final class g_2 {
    public static final r a = new r();
}
