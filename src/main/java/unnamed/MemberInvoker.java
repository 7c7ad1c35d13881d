/*
 * Calls a member with named arguments and fails with CallFailedException.
 */
package unnamed;

/** A callable member that takes its arguments by name. */
public interface MemberInvoker {
    Object callBy(EmptyArguments arguments) throws CallFailedException;
}
