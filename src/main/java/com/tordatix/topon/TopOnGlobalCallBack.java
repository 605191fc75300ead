package com.tordatix.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App-wide listener for ad events, keyed by ad format.
 */
public interface TopOnGlobalCallBack {


    /**
     * 广告关闭
     * ad close
     */
    void adClose(@NotNull AdType adType, @Nullable ATAdInfo atAdInfo);


    /**
     * 广告加载
     * ad load
     */
    void adLoad(@NotNull AdType adType, @Nullable ATAdInfo atAdInfo);


    /**
     * 某个广告位的广告显示成功
     * ad show
     */
    void adShow(@NotNull AdType adType, @Nullable ATAdInfo atAdInfo);


    /**
     * 激励视频等播放后的奖励发放
     * ad reward
     */
    void adReward(@Nullable ATAdInfo atAdInfo);


    /**
     * 广告错误
     * ad error
     */
    void adError(@NotNull AdType adType,@Nullable AdError adError);

    /**
     * 广告点击
     * ad click
     */
    void adClick(@NotNull AdType adType,@Nullable ATAdInfo atAdInfo);

    /**
     * 某个广告位的视频开始播放
     * ad video start
     */
    void adVideoStart(@NotNull AdType adType,@Nullable ATAdInfo atAdInfo);

    /**
     * 视频广告播放结束
     * ad video end
     */
    void adVideoEnd(@NotNull AdType adType,@Nullable ATAdInfo atAdInfo,boolean eventTrack);


    /**
     * 广告类型参数
     * Enum you used to return ad type
     */
    enum AdType{
        BANNER,//横幅
        NATIVE,//原生
        SPLASH,//开屏
        INTERSTITIAL,//插屏
        REWARD,//激励
        ;

        /**
         * Built once from values() so getEntries returns the same shared list each time.
         */
        private static final EnumEntries<AdType> entries = EnumEntriesKt.enumEntries(values());
        @NotNull
        public static EnumEntries<AdType> getEntries() {
            return entries;
        }
    }
}
