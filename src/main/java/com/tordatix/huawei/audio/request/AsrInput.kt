package com.tordatix.huawei.audio.request

/**
 * What the speech recognition listens for: the language and the prompt it shows.
 */
class AsrInput(
    val language: String = "zh-CN",
    val prompt: String = "请说出垃圾的名称"
)
