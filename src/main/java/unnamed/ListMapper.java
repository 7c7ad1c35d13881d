/*
 * Applies a Kotlin Function1 to each element in iteration order and collects the results into a
 * new ArrayList sized to the input; null results are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Maps lists element by element. */
public final class ListMapper {
    private ListMapper() {
    }

    public static List<Object> map(Function1 function, List<?> list) {
        ArrayList<Object> result = new ArrayList<>(list.size());
        for (Object item : list) {
            result.add(function.invoke(item));
        }
        return result;
    }
}
