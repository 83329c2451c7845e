/*
 * Serializable holder for one piece of explanatory text in content.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class TestExplainBean implements Serializable {

    /**
     * content : 预约检测？
     */

    public String content;

}
