/*
 * Holds a single boolean flag, off unless set at construction.
 */
package productselect

class FlagState(val enabled: Boolean = false)
