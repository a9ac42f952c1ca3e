/*
 * Server answer that holds only the status and msg from BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class ZanRecord extends BaseBean {
}
