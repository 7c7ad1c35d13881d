// Stand-in for Jetpack core-telecom's CallControlResult: only the members this app calls.
package androidx.core.telecom

sealed class CallControlResult {
    object Success : CallControlResult()
    class Error(val errorCode: Int) : CallControlResult()
}
