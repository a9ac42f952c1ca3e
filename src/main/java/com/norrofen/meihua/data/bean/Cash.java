/*
 * API answer with no fields beyond BaseBean's status and msg.
 */
package com.norrofen.meihua.data.bean;

public class Cash extends BaseBean {
}
