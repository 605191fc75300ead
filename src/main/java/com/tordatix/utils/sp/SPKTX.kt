/*
 * Top-level shortcuts over one shared SpUtils store named defaultSP, so callers read and write
 * values by key without holding a store instance.
 */
package com.tordatix.utils.sp

/**
 * Created once when this file's class loads, and shared by every helper below.
 */
private val mainSp = SpUtils("defaultSP")

fun spClear() {
    mainSp.clear()
}

fun spGetBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return mainSp.getBoolean(key, defaultValue)
}

/**
 * Missing float and long keys default to -1, while missing int keys default to 0.
 */
fun spGetFloat(key: String, defaultValue: Float = -1f): Float {
    return mainSp.getFloat(key, defaultValue)
}

fun spGetInt(key: String, defaultValue: Int = 0): Int {
    return mainSp.getInt(key, defaultValue)
}

fun spGetLong(key: String, defaultValue: Long = -1L): Long {
    return mainSp.getLong(key, defaultValue)
}

fun spGetString(key: String, defaultValue: String = ""): String {
    return mainSp.getString(key, defaultValue)
}

fun spPutBoolean(key: String, value: Boolean) {
    mainSp.putBoolean(key, value)
}

fun spPutFloat(key: String, value: Float) {
    mainSp.putFloat(key, value)
}

fun spPutInt(key: String, value: Int) {
    mainSp.putInt(key, value)
}

fun spPutLong(key: String, value: Long) {
    mainSp.putLong(key, value)
}

/**
 * JvmName avoids a JVM signature clash with spPutLong(String, Long). For example,
 * "key".spPutLong(5L) stores 5 under "key".
 */
@JvmName("spPutLongTo")
fun String.spPutLong(value: Long) = spPutLong(this, value)

fun spPutString(key: String, value: String) {
    mainSp.putString(key, value)
}

fun spRemove(key: String) {
    mainSp.remove(key)
}
