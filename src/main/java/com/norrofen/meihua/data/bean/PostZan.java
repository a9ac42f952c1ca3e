/*
 * Reply carrying just the status and msg inherited from BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class PostZan extends BaseBean {
}
