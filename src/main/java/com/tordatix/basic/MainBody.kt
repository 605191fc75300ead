package com.tordatix.basic

/**
 * The company that publishes the app.
 */
enum class MainBody {
    /**
     * The app sets one of these in App.onCreate; this app uses JNG.
     */
    YYXG, KLY, LSXG, JNG
}
