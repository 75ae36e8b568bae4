// Stand-in for WorkManager's SerialExecutor interface, the executor of SerialExecutor mode 2.
package executors

import java.util.concurrent.Executor

interface WorkExecutor : Executor
