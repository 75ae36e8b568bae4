// Stand-in for WorkManager's SerialExecutor interface (R8-renamed), the executor of z_2 mode 2.
package executors

import java.util.concurrent.Executor

interface WorkExecutor : Executor
