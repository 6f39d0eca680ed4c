// Stand-in for the UC game SDK (a sign-in and billing service): the look of its login UI.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
