/*
 * Page-state provider that reports FOREGROUND on every call, whatever the page is doing.
 */
package com.tordatix.basic.listener;

import com.tordatix.basic.enums.PageState;

import org.jetbrains.annotations.NotNull;

/**
 * 仅在前台记录
 */
public final class ForegroundPageStateProvider implements PageStateProvider {
    @Override
    public @NotNull PageState getPageState() {
        return PageState.FOREGROUND;
    }
}
