package unnamed;

/** The type constructor of a type (what BaseLayout.getSchema() returns). */
public class LayoutParams {
}
