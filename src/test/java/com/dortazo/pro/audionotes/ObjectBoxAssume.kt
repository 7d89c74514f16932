package com.dortazo.pro.audionotes

import io.objectbox.BoxStore
import org.junit.Assume

/** ObjectBox ships its native library for x86_64 Linux only here; on other machines the store cannot open. */
fun assumeObjectBoxLoads() {
    val loads = runCatching { BoxStore.getVersionNative() }.isSuccess
    Assume.assumeTrue("ObjectBox's native library (objectbox-linux, x86_64 only) does not load on this machine", loads)
}
