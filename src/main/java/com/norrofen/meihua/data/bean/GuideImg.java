/*
 * Answer that holds only the status and message common to BaseBean.
 */
package com.norrofen.meihua.data.bean;

public class GuideImg extends BaseBean {
}
