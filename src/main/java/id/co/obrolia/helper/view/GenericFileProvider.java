/*
 * FileProvider with no overrides, usable under its own class name.
 */
package id.co.obrolia.helper.view;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
