/*
 * Holds a fixed three-tab setup as four parallel collections that share one index: fragment,
 * label, normal icon and selected icon. Index 0 pairs AsrFg with the voice icons, 1 pairs
 * RubbishFg with the search icons, and 2 pairs SettingFg with the setting icons.
 */
package com.tordatix.coin.vm;

import androidx.fragment.app.Fragment;

import com.tordatix.base.BaseViewModel;
import com.tordatix.coin.R;
import com.tordatix.coin.ui.fg.AsrFg;
import com.tordatix.coin.ui.fg.RubbishFg;
import com.tordatix.coin.ui.fg.SettingFg;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainVM extends BaseViewModel {

    @NotNull
    private final List<Fragment> fragments = new ArrayList<>();
    @NotNull
    private final String[] tabText = {"语音搜", "搜索", "设置"};
    @NotNull
    private final int[] normalIcon = {R.drawable.voice, R.drawable.search, R.drawable.setting};
    @NotNull
    private final int[] selectIcon = {R.drawable.voice_s, R.drawable.search_s, R.drawable.setting_s};

    /**
     * Fragments are created once per view model, in the same order as tabText and the icon arrays,
     * so reordering one requires reordering all.
     */
    public MainVM() {
        fragments.add(new AsrFg());
        fragments.add(new RubbishFg());
        fragments.add(new SettingFg());
    }

    @NotNull
    public final List<Fragment> getFragments() {
        // Returns the live list, not a copy. Adding or removing fragments through it breaks the
        // pairing with the three arrays.
        return fragments;
    }

    @NotNull
    public final String[] getTabText() {
        return tabText;
    }

    @NotNull
    public final int[] getNormalIcon() {
        return normalIcon;
    }

    @NotNull
    public final int[] getSelectIcon() {
        return selectIcon;
    }
}
