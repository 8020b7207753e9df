// Stand-in for TwinklingRefreshLayout's footer contract (com.lcodecore.tkrefreshlayout.IBottomView), which is not
// served from Maven Central: the view shown at the bottom of the layout while more items load.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** Loading has started: show the loading animation. */
    void startAnim();

    /** Loading has ended: hide the loading animation. */
    void onFinish();
}
