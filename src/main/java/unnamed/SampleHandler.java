/*
 * Callback interface that pairs per-sample handling with access to a PeriodList.
 */
package unnamed;

/** Receives timed samples; as a period source it lists the media periods in play order. */
public interface SampleHandler {
    void handle(TimedSample sample);

    PeriodList getPeriods();
}
