/*
 * Response that holds only the status and message from BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class ShowZan extends BaseBean {
}
