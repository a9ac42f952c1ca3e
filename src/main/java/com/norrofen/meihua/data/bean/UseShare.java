/*
 * Server reply containing only the status and msg from BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class UseShare extends BaseBean {
}
