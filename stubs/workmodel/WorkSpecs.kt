// Stand-in for WorkManager's generationalId: the id of this run of a work spec.
package workmodel

object WorkSpecs {
    /**
     * Drops the spec's generation, which WorkManager includes.
     */
    @JvmStatic
    fun generationalId(spec: WorkSpec) = WorkId(spec.id)
}
