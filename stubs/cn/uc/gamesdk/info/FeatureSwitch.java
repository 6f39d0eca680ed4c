// Stand-in for the UC game SDK (a sign-in and billing service): the SDK features a game turns on.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean payHistory;
	private final boolean logout;

	public FeatureSwitch(boolean payHistory, boolean logout) {
		this.payHistory = payHistory;
		this.logout = logout;
	}

	@Override
	public String toString() {
		return "FeatureSwitch[payHistory=" + payHistory + ", logout=" + logout + "]";
	}
}
