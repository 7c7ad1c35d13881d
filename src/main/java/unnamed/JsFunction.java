package unnamed;

/** The body of an exported function; also a Function1 or Function2, by the function's kind. */
public interface JsFunction {
}
