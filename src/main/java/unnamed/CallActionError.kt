/*
 * Holds the errorCode taken from a CallControlResult.Error.
 */
package unnamed

class CallActionError(@JvmField val errorCode: Int)
