/*
 * Element accepting ResultListener objects through addResultListener; it declares nothing else.
 */
package app.view.hook;

import app.scheduling.ResultListener;

public interface ElementBase {
	public void addResultListener(ResultListener listener);
}
