/*
 * API answer that carries only BaseBean's status and msg.
 */
package com.norrofen.meihua.data.bean;

public class ZanFinishAd extends BaseBean {
}
