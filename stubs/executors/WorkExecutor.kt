// Stand-in for WorkManager's SerialExecutor interface, the executor of z_2 mode 2.
package executors

import java.util.concurrent.Executor

interface WorkExecutor : Executor
