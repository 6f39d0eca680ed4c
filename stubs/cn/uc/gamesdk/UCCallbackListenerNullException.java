// Stand-in for the UC game SDK (a sign-in and billing service): thrown when a call is given no listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
