// Stand-in for the UC game SDK (a sign-in and billing service): its log level.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
