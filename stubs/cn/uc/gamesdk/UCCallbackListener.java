// Stand-in for the UC game SDK (a sign-in and billing service): how the SDK answers a call.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
