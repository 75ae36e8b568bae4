/*
 * Abstract base that implements AnalyticsApi and adds no members of its own.
 */
package analytics;

import app.task.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {
}
