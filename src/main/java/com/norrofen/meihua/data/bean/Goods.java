/*
 * Server reply holding only the status and msg from BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class Goods extends BaseBean {
}
