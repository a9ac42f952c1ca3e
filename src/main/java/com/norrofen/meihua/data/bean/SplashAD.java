/*
 * Server answer made up only of BaseBean's status and msg.
 */
package com.norrofen.meihua.data.bean;

public class SplashAD extends BaseBean {
}
