/*
 * A singleton result that CallController returns for any non-error control result.
 */
package unnamed

object CallActionSuccess
