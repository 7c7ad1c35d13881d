package unnamed;

import java.util.ArrayList;

/** Media periods (ViewEvent) in playback order. */
public final class PeriodList extends ArrayList<ViewEvent> {
}
