/*
 * What the main presenter reports back to its screen.
 */
package com.example.yinleme.wannianli.activity.view;

import com.example.yinleme.wannianli.bean.BaseSocketBean;

public interface MainView {
    void bindDevice(BaseSocketBean baseSocketBean);

    void checkIsVerify(BaseSocketBean baseSocketBean);
}
