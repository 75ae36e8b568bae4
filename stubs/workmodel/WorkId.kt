// Stand-in for WorkManager's WorkGenerationalId, the id of one run of a work spec.
package workmodel

/**
 * Lacks the generation that WorkManager's id also holds.
 */
data class WorkId(val workSpecId: String)
