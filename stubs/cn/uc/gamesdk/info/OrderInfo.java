// Stand-in for the UC game SDK (a sign-in and billing service): the order of a paid payment.
package cn.uc.gamesdk.info;

public class OrderInfo {
}
