/*
 * A Binder that carries one object, fixed at construction, for whoever receives the binder.
 */
package util;

import android.os.Binder;

public class LocalBinder extends Binder {
	public final Object data;
	
	public LocalBinder(Object data) {
		super();
		
		this.data = data;
	}
	
	public Object getData () {
		return this.data;
	}
}
