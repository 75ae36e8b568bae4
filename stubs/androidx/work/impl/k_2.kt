// Stand-in for WorkManager's StartStopToken (R8-renamed), the token of one started work.
package androidx.work.impl

class k_2
