// Stand-in for the UC game SDK (a sign-in and billing service): the screen orientation of its UI.
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
