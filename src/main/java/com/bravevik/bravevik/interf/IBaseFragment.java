/*
 * Declares the three setup steps a fragment implements: build its views, attach listeners, and
 * load data.
 */
package com.bravevik.bravevik.interf;

import android.view.View;

public interface IBaseFragment {
    /**
     * 初始化view
     */
    void initView(View view);


    /**
     * 设置监听
     */
    void setListener();

    /**
     * 初始化数据
     */
    void initData();
}
