/*
 * Base for the main screen that shows an interstitial ad on a hot start and when the user returns
 * from another screen. Both overrides log the event and call the same adInterstitial helper, and
 * differ only in the placement key they pass.
 */
package com.tordatix.base.view.act.main;

import androidx.databinding.ViewDataBinding;

import com.tordatix.base.BaseViewModel;
import com.tordatix.base.utils.BasicUtil;
import com.tordatix.base.view.act.BaseVpnMainAct;
import com.tordatix.ktx.BasicKt;
import com.tordatix.log.KLog;

/**
 * 中国大陆基础Activity
 */
public abstract class BaseChinaMainAct<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseVpnMainAct<VB,VM> {

    /**
     * 处理热启动插屏
     */
    @Override
    public void onAdInsertFromHot() {
        KLog.INSTANCE.i("热启动插屏广告");
        BasicKt.adInterstitial(BasicUtil.INSTANCE,this,"ad_insert_hot");
    }


    /**
     * 其他界面返回主界面处理插屏
     */
    @Override
    public void onAdInsertFromOtherActResume() {
        KLog.INSTANCE.i("其他界面返回主界面插屏");
        BasicKt.adInterstitial(BasicUtil.INSTANCE,this,"ad_insert_other");
    }

}
