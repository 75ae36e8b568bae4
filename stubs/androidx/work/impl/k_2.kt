// Stand-in for WorkManager's StartStopToken, the token of one started work.
package androidx.work.impl

class k_2
