/*
 * Pairs an integer position with a file reference, which may be null.
 */
package app.tournament.create2

import java.io.File

internal class FileEntry(val position: Int, val file: File?)
